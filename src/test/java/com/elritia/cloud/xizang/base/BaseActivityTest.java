/*
 * Tests the helpers that WelcomeActivity inherits from BaseActivity: toast alerts, error messages
 * chosen by NetError type, the soft keyboard, and the device size. JUnit makes a new instance for
 * each test method, so each test gets a freshly built activity.
 */
package com.elritia.cloud.xizang.base;

import android.content.Context;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.elritia.cloud.xizang.activity.WelcomeActivity;
import com.elritia.cloud.xizang.net.NetError;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDisplay;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class BaseActivityTest {

    private final WelcomeActivity activity = Robolectric.buildActivity(WelcomeActivity.class).setup().get();

    @Test
    public void alertShowsTheMessage() {
        activity.showAlert("已保存");
        assertEquals("已保存", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void errorsShowTheirMessageByType() {
        // The array index is the error type. Types 3 and 4 expect no toast text, and 5 is the
        // highest type checked.
        String[] messages = {"数据解析异常！", "网络无连接！", "用户验证过期或它已在端登录", null, null, "服务器繁忙！"};
        for (int type = 0; type < messages.length; type++) {
            // Clears earlier toasts, so each check sees only this type's toast.
            ShadowToast.reset();
            activity.showError(new NetError(type));
            assertEquals(messages[type], ShadowToast.getTextOfLatestToast());
        }
        ShadowToast.reset();
        // A null error must show no toast at all.
        activity.showError(null);
        assertEquals(0, ShadowToast.shownToastCount());
    }

    @Test
    public void keyboardShowsAndHidesForTheFocusedView() {
        EditText edit = new EditText(activity);
        ((ViewGroup) activity.findViewById(android.R.id.content)).addView(edit);
        edit.requestFocus();
        InputMethodManager manager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        activity.showKeyboard(true);
        assertTrue(shadowOf(manager).isSoftInputVisible());
        activity.showKeyboard(false);
        assertFalse(shadowOf(manager).isSoftInputVisible());
    }

    @Test
    public void deviceSizeIsTheDefaultDisplays() {
        // Sets the default display to 480 by 800 so both size helpers read those values back.
        shadowOf(ShadowDisplay.getDefaultDisplay()).setWidth(480);
        shadowOf(ShadowDisplay.getDefaultDisplay()).setHeight(800);
        assertEquals(480, BaseActivity.getDeviceWidth(activity));
        assertEquals(800, BaseActivity.getDeviceHeigh(activity));
    }
}
