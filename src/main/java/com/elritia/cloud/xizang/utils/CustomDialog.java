/*
 * Builds a dialog without a title from an inflated layout. Builder collects the context, the
 * content view, whether an outside touch cancels, and the window animation, and build hands them
 * to the private constructor, which applies them in that order. Views inside the layout are
 * reached later through findView.
 */
package com.elritia.cloud.xizang.utils;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;

public class CustomDialog extends Dialog {

    private final View view;

    private CustomDialog(Builder builder) {
        super(builder.context);
        view = builder.view;
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(view);
        setCanceledOnTouchOutside(builder.cancelTouchout);
        // animStyle stays 0 when setDialogAnim is never called.
        getWindow().setWindowAnimations(builder.animStyle);
    }

    public <T extends View> T findView(int viewId) {
        return view.findViewById(viewId);
    }

    public static final class Builder {
        private final Context context;
        private View view;
        private boolean cancelTouchout;
        private int animStyle;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder view(int layoutId) {
            view = LayoutInflater.from(context).inflate(layoutId, null);
            return this;
        }

        /**
         * view(...) must be called first, because the id is looked up in the inflated view and
         * must exist in that layout.
         */
        public Builder addViewOnclick(int viewId, View.OnClickListener listener) {
            view.findViewById(viewId).setOnClickListener(listener);
            return this;
        }

        public Builder cancelTouchout(boolean cancel) {
            cancelTouchout = cancel;
            return this;
        }

        public Builder setDialogAnim(int styleId) {
            animStyle = styleId;
            return this;
        }

        /**
         * Each build call makes a new dialog from the builder's current values, including the same
         * view instance.
         */
        public CustomDialog build() {
            return new CustomDialog(this);
        }
    }
}
