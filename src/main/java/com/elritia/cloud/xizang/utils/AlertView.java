/*
 * Shows a short toast with the message on the given context.
 */
package com.elritia.cloud.xizang.utils;

import android.content.Context;
import android.widget.Toast;

public class AlertView {

    public static void showTip(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }
}
