/*
 * Shows a web page inside the app. launch puts the URL into the starting intent under the key
 * "URL", and initData reads that extra back and loads it into the layout's WebView with JavaScript
 * enabled.
 */
package com.elritia.cloud.xizang.activity;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.elritia.cloud.xizang.R;
import com.elritia.cloud.xizang.base.BaseActivity;
import com.elritia.cloud.xizang.mvp.IPresent;
import com.elritia.cloud.xizang.router.Router;

public class DetailWebViewActivity extends BaseActivity<IPresent> {

    public static void launch(Activity activity, String url) {
        Router.newIntent(activity).to(DetailWebViewActivity.class).putString("URL", url).launch();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        WebView webView = findViewById(R.id.web_view);
        // The pages are single-page apps routed by "#/"; links stay in this view.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient());
        // The key must match the one launch writes, or the extra is absent.
        webView.loadUrl(getIntent().getStringExtra("URL"));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_detail_web_view;
    }
}
