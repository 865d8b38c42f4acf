/*
 * Application subclass that keeps one static list of activities, added through addActivity.
 * Nothing removes entries, and the same activity can be added twice.
 */
package com.elritia.cloud.xizang.base;

import android.app.Activity;
import android.app.Application;

import java.util.ArrayList;
import java.util.List;

public class MyApplication extends Application {

    private static final List<Activity> activities = new ArrayList<>();

    public static void addActivity(Activity activity) {
        activities.add(activity);
    }
}
