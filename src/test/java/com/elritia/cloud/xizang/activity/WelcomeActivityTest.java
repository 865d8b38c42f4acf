/*
 * Tests the welcome screen, and the web page it opens, under Robolectric with native graphics.
 * launch builds WelcomeActivity to the resumed state and drains the main looper; tests then reach
 * the consent dialog through ShadowDialog. enteredPage takes the next started intent and checks
 * that it targets DetailWebViewActivity.
 */
package com.elritia.cloud.xizang.activity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.palette.graphics.Palette;

import com.elritia.cloud.xizang.R;
import com.elritia.cloud.xizang.base.MyApplication;
import com.elritia.cloud.xizang.constant.AppConstant;
import com.elritia.cloud.xizang.present.WelcomePresent;
import com.zhy.autolayout.AutoLinearLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class WelcomeActivityTest {

    /**
     * Idling runs work the activity posted during setup, so dialogs and posted results are in
     * place before any assertion.
     */
    private static WelcomeActivity launch() {
        WelcomeActivity activity = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private static Intent enteredPage(WelcomeActivity activity) {
        // getNextStartedActivity removes the intent from the shadow's queue, so each started page
        // can be read only once.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(DetailWebViewActivity.class.getName(), intent.getComponent().getClassName());
        return intent;
    }

    @Test
    public void startSetsUpTheWelcomeScreen() {
        WelcomeActivity activity = launch();
        assertTrue(activity.getApplication() instanceof MyApplication);
        assertTrue(((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0) instanceof AutoLinearLayout);
        assertTrue((activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS) != 0);
        assertTrue(activity.getmPresenter() instanceof WelcomePresent);
    }

    @Test
    public void imagesKeepTheirBundledPictures() {
        WelcomeActivity activity = launch();
        // Each centre pixel, compared in ARGB, must equal the colour of the bundled picture.
        assertEquals(0xFF00695C, centre(activity.findViewById(R.id.show_gif)));
        assertEquals(0xFF6A1B9A, centre(activity.findViewById(R.id.show_app_name)));
    }

    /**
     * Reads the pixel at half the width and half the height. For example, a 101x51 bitmap gives
     * (50, 25). The cast fails if the drawable is not a bitmap.
     */
    private static int centre(ImageView view) {
        BitmapDrawable drawable = (BitmapDrawable) view.getDrawable();
        return drawable.getBitmap().getPixel(drawable.getBitmap().getWidth() / 2, drawable.getBitmap().getHeight() / 2);
    }

    @Test
    public void enterButtonTakesTheVibrantColour() {
        // Runs AsyncTask work inline, so background work the activity starts finishes before
        // launch returns.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        WelcomeActivity activity = launch();
        // Computes the expected colour the same way from the same mipmap. BLUE is only the
        // fallback when no vibrant swatch exists, so the next line proves that a real swatch was
        // found.
        int vibrant = Palette.from(BitmapFactory.decodeResource(activity.getResources(), R.mipmap.icon_mian_kpdh))
                .generate().getVibrantColor(Color.BLUE);
        assertNotEquals(Color.BLUE, vibrant);
        assertEquals(vibrant, ((ColorDrawable) activity.findViewById(R.id.ll_enter_main).getBackground()).getColor());
    }

    @Test
    public void agreeingStoresTheConsent() {
        launch();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertFalse(shadowOf(dialog).isCancelableOnTouchOutside());
        dialog.findViewById(R.id.dialog_agree).performClick();
        assertFalse(dialog.isShowing());
        // After agreeing, a relaunch shows no new dialog, because the latest one is still the
        // dismissed dialog; this is what shows the consent was stored.
        launch();
        assertSame(dialog, ShadowDialog.getLatestDialog());
    }

    @Test
    public void closingWithoutConsentFinishes() {
        WelcomeActivity activity = launch();
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_cancel).performClick();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertTrue(activity.isFinishing());

        activity = launch();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Search is ignored: the dialog stays open and the activity keeps running. Back, below,
        // behaves like cancel.
        dialog.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_SEARCH));
        assertTrue(dialog.isShowing());
        assertFalse(activity.isFinishing());
        dialog.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertFalse(dialog.isShowing());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void privacyLinkOpensThePolicy() {
        WelcomeActivity activity = launch();
        TextView text = ShadowDialog.getLatestDialog().findViewById(R.id.text_info);
        Spanned spanned = (Spanned) text.getText();
        // Takes the first clickable span, which must cover exactly the bracketed policy title.
        ClickableSpan link = spanned.getSpans(0, spanned.length(), ClickableSpan.class)[0];
        assertEquals("《隐私政策》", spanned.subSequence(spanned.getSpanStart(link), spanned.getSpanEnd(link)).toString());
        link.onClick(text);
        assertEquals("https://app.portal-one.example/#/pages/login/privacy-agreement",
                enteredPage(activity).getStringExtra("URL"));
    }

    @Test
    public void enterOpensTheProtocolPage() {
        WelcomeActivity activity = launch();
        activity.findViewById(R.id.ll_enter_main).performClick();
        // The entry URL has "#/" with no route after it, and entering also finishes the welcome
        // screen.
        assertEquals("https://app.portal-one.example#/", enteredPage(activity).getStringExtra("URL"));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void webPageLoadsTheGivenUrl() {
        // Builds the page directly with the URL under the same "URL" key that launch uses, then
        // reads the last loaded URL from the WebView's shadow.
        DetailWebViewActivity activity = Robolectric.buildActivity(DetailWebViewActivity.class,
                new Intent().putExtra("URL", AppConstant.WebProtocolInfo)).setup().get();
        WebView webView = activity.findViewById(R.id.web_view);
        assertEquals(AppConstant.WebProtocolInfo, shadowOf(webView).getLastLoadedUrl());
    }
}
