/*
 * Holds the web addresses used by the app's web views: a detail host chosen by Api.debug, the
 * protocol page built on it, and a fixed host list.
 */
package com.elritia.cloud.xizang.constant;

import com.elritia.cloud.xizang.net.Api;

public class AppConstant {
    public static final String DETAIL_HOST = Api.debug ? "https://h5.portal-two.example/" : "https://app.portal-one.example";
    /**
     * Adds the "#/" hash route to DETAIL_HOST, so this value also switches with Api.debug.
     */
    public static final String WebProtocolInfo = DETAIL_HOST + "#/";

    /**
     * The first entry is not an address, and each host after it appears in both http and https
     * form.
     */
    public static final String[] WebHosts = new String[]{"haha",
            "http://app.sub.portal-two.example/",
            "https://app.sub.portal-two.example/",
            "http://app.portal-four.example/",
            "https://app.portal-four.example/",
            "http://www.portal-four.example/",
            "https://www.portal-four.example/"};
}
