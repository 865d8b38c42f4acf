/*
 * Reads and writes boolean flags in the private "app_setting" preferences file. Each Initial call
 * makes a new wrapper, but all wrappers share that one file.
 */
package com.elritia.cloud.xizang.utils;

import android.content.Context;
import android.content.SharedPreferences;

public class AppSetting {

    private final SharedPreferences preferences;

    private AppSetting(Context context) {
        preferences = context.getSharedPreferences("app_setting", Context.MODE_PRIVATE);
    }

    public static AppSetting Initial(Context context) {
        return new AppSetting(context);
    }

    public boolean getBooleanPreferences(String key) {
        // A key that was never written reads as false.
        return preferences.getBoolean(key, false);
    }

    public void setBooleanPreferences(String key, boolean value) {
        // apply updates the in-memory value at once and writes it to disk in the background.
        preferences.edit().putBoolean(key, value).apply();
    }
}
