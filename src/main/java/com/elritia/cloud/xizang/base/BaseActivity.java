/*
 * Serves as the shared base for the app's activities, built on XActivity with a presenter type P.
 * onCreate registers each activity with MyApplication before the parent's creation runs and
 * requests a translucent status bar. During inflation, onCreateView swaps three plain layout tags
 * for their autolayout versions. It also provides helpers for the soft keyboard, screen size, and
 * tip messages for network errors, plus boolean hooks that return true here for subclasses to
 * override.
 */
package com.elritia.cloud.xizang.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.Nullable;

import com.elritia.cloud.xizang.mvp.IPresent;
import com.elritia.cloud.xizang.mvp.XActivity;
import com.elritia.cloud.xizang.net.NetError;
import com.elritia.cloud.xizang.utils.AlertView;

public abstract class BaseActivity<P extends IPresent> extends XActivity<P> {

    private final static String LAYOUT_LINEARLAYOUT = "LinearLayout";
    private final static String LAYOUT_FRAMELAYOUT = "FrameLayout";
    private final static String LAYOUT_RELATIVELAYOUT = "RelativeLayout";
    private P mPresenter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // The activity is registered with MyApplication before the parent's onCreate runs.
        MyApplication.addActivity(this);
        super.onCreate(savedInstanceState);
        // A translucent status bar lets the layout draw underneath the status bar.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
    }

    @Override
    public boolean useEventBus() {
        return super.useEventBus();
    }

    /**
     * 隐藏或显示键盘
     *
     * @param show true 显示
     */
    protected void showKeyboard(boolean show) {
        InputMethodManager manager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // With no input method service, nothing is done.
        if (manager == null) return;
        if (show) {
            // When a view has focus the keyboard is shown for it; otherwise a forced toggle is
            // used, since there is no view to target.
            if (getCurrentFocus() != null)
                manager.showSoftInput(getCurrentFocus(), 0);
            else
                manager.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
        } else {
            // Hiding goes through the focused view's window token; without focus it falls back to
            // a toggle that hides only an implicitly shown keyboard.
            if (getCurrentFocus() != null)
                manager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            else
                manager.toggleSoftInput(InputMethodManager.HIDE_IMPLICIT_ONLY, 0);
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    public P getmPresenter() {
        // Delegates to XActivity's getP.
        return getP();
    }

    public void showAlert(String message) {
        AlertView.showTip(context, message);
    }

    public void showError(NetError error) {
        // Type 1 reports no network, 2 an expired login or a login elsewhere, 0 a data parsing
        // failure and 5 a busy server; a null error or any other type shows nothing.
        if (error != null) {
            switch (error.getType()) {
                case 1:
                    AlertView.showTip(context, "网络无连接！");
                    break;
                case 2:
                    AlertView.showTip(context, "用户验证过期或它已在端登录");
                    break;
                case 0:
                    AlertView.showTip(context, "数据解析异常！");
                    break;
                case 5:
                    AlertView.showTip(context, "服务器繁忙！");
                    break;
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }


    /**
     * 获取屏幕宽度
     */
    public static int getDeviceWidth(Activity context) {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        // The value is in pixels and read at call time, so it follows the current rotation.
        return wm.getDefaultDisplay().getWidth();
    }

    /**
     * 获取屏幕高度
     */
    public static int getDeviceHeigh(Activity context) {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        return wm.getDefaultDisplay().getHeight();
    }

    // 适配
    @Override
    public View onCreateView(String name, Context context, AttributeSet attrs) {
        View view = null;
        // Tags match by exact simple name, for example "LinearLayout" inflates as
        // AutoLinearLayout. The three names are distinct, so at most one branch sets view, and
        // qualified or other tags fall through to super.
        if (name.equals(LAYOUT_FRAMELAYOUT)) {
            view = new com.zhy.autolayout.AutoFrameLayout(context, attrs);
        }

        if (name.equals(LAYOUT_LINEARLAYOUT)) {
            view = new com.zhy.autolayout.AutoLinearLayout(context, attrs);
        }

        if (name.equals(LAYOUT_RELATIVELAYOUT)) {
            view = new com.zhy.autolayout.AutoRelativeLayout(context, attrs);
        }

        if (view != null)
            return view;
        return super.onCreateView(name, context, attrs);
    }


    /**
     * 是否需要导航栏计算
     */
    protected boolean isImmersionBarEnabled() {
        // Returns true by default; subclasses override it to opt out.
        return true;
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    public boolean isSwipe() {
        // Returns true by default; subclasses can override it to return false.
        return true;
    }

    @Override
    protected void onPostCreate(@Nullable Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
    }

    @Override
    public P newP() {
        return mPresenter;
    }
}
