/*
 * Fluent helper for starting an activity. newIntent captures the source activity, to sets the
 * explicit target class, putString adds string extras, and launch starts the single Intent they
 * all build.
 */
package com.elritia.cloud.xizang.router;

import android.app.Activity;
import android.content.Intent;

public class Router {

    private final Activity from;
    private final Intent intent = new Intent();

    private Router(Activity from) {
        this.from = from;
    }

    public static Router newIntent(Activity context) {
        return new Router(context);
    }

    public Router to(Class<?> clazz) {
        // setClass needs the source activity as its context, which is why the constructor captures
        // it.
        intent.setClass(from, clazz);
        return this;
    }

    public Router putString(String key, String value) {
        intent.putExtra(key, value);
        return this;
    }

    public void launch() {
        from.startActivity(intent);
    }
}
