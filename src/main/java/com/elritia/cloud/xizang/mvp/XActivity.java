/*
 * Base activity whose onCreate sets the content view from getLayoutId before calling initData, so
 * initData can already find views. The presenter is created lazily by newP on the first getP call
 * and then reused for the activity's lifetime.
 */
package com.elritia.cloud.xizang.mvp;

import android.app.Activity;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

public abstract class XActivity<P extends IPresent> extends AppCompatActivity {

    protected Activity context;
    private P p;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        setContentView(getLayoutId());
        initData(savedInstanceState);
    }

    public abstract void initData(Bundle savedInstanceState);

    public abstract int getLayoutId();

    public abstract P newP();

    protected P getP() {
        if (p == null) {
            p = newP();
        }
        return p;
    }

    public boolean useEventBus() {
        return false;
    }
}
