/*
 * Resolves the app's launch activity from the package manager and drives it to the resumed,
 * visible state. It then drains the main looper, renders the window to a PNG, and does the same
 * for the latest dialog if it is still showing.
 */
package com.elritia.cloud.xizang;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.FileOutputStream;

import static org.robolectric.Shadows.shadowOf;

/**
 * The app's start, with Robolectric as its host: does the launcher's part, then saves what the
 * screen shows under target/. The README's start command runs it; the default test run does not.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        // The launch intent's component names the class to build. setup() runs create, start,
        // resume and visible, so the views are laid out before they are drawn.
        Activity activity = Robolectric.buildActivity(
                Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
        // Runs tasks still queued on the main looper, so their effects appear in the capture.
        shadowOf(Looper.getMainLooper()).idle();
        System.out.println("Showing " + activity.getClass().getName());
        save(activity.getWindow().getDecorView(), "target/screen.png");
        Dialog dialog = ShadowDialog.getLatestDialog();
        // getLatestDialog can return a dialog that was already dismissed, so isShowing is checked
        // as well.
        if (dialog != null && dialog.isShowing()) {
            save(dialog.getWindow().getDecorView(), "target/dialog.png");
        }
    }

    private static void save(View view, String path) throws Exception {
        // The bitmap matches the view's laid-out size. A view with width or height 0 makes
        // createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(path)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Saved " + path);
    }
}
