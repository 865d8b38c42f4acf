/*
 * Presenter for the welcome screen. It holds the WelcomeActivity passed to it and declares no
 * other members.
 */
package com.elritia.cloud.xizang.present;

import com.elritia.cloud.xizang.activity.WelcomeActivity;
import com.elritia.cloud.xizang.mvp.IPresent;

public class WelcomePresent implements IPresent {

    private final WelcomeActivity view;

    public WelcomePresent(WelcomeActivity view) {
        this.view = view;
    }
}
