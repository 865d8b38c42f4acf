/*
 * Runs the welcome screen: it loads two remote images into the splash views, tints the enter
 * button from a bundled image's palette, and on first launch shows a modal privacy dialog.
 * initData first calls init, which reads a stored boolean flag and opens the dialog unless the
 * flag is true. It then binds the views and wires the enter button to open the protocol web page.
 * Agreeing in the dialog sets the flag so later launches skip it, while cancelling or pressing
 * almost any key finishes the activity.
 */
package com.elritia.cloud.xizang.activity;

import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.palette.graphics.Palette;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.elritia.cloud.xizang.R;
import com.elritia.cloud.xizang.base.BaseActivity;
import com.elritia.cloud.xizang.constant.AppConstant;
import com.elritia.cloud.xizang.present.WelcomePresent;
import com.elritia.cloud.xizang.router.Router;
import com.elritia.cloud.xizang.utils.AppSetting;
import com.elritia.cloud.xizang.utils.CustomDialog;

public class WelcomeActivity extends BaseActivity<WelcomePresent> {

    LinearLayoutCompat llEnterMain;
    /**
     * Kept as a field so the click and key handlers built inside showYinSiDialog can close the
     * dialog they belong to; it is assigned before show is called.
     */
    private CustomDialog yinsiDialog;
    private ImageView show_gif;
    private ImageView show_app_name;

    @Override
    public void initData(Bundle savedInstanceState) {

        // Runs before the views are looked up, so the dialog is built while the splash content is
        // still being set up; the dialog code touches none of these fields.
        init();
        llEnterMain = findViewById(R.id.ll_enter_main);
        show_gif = findViewById(R.id.show_gif);
        show_app_name = findViewById(R.id.show_app_name);

        String picUrl = "https://static.welcome-app.example/img/icon/32.png";
        // Placeholder and error share the bundled icon, so the view shows the local image while
        // loading and keeps it if the download fails. RESOURCE disk caching stores the decoded,
        // center-cropped result, so a later load can skip decoding and cropping again.
        RequestOptions options = new RequestOptions()
                .centerCrop().placeholder(R.mipmap.icon_wel_bag).error(R.mipmap.icon_wel_bag)
                .priority(Priority.HIGH)
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE);
        Glide.with(context).load(picUrl).apply(options).into(show_gif);

        // Same setup for the name image, with its own bundled fallback.
        String picUrl2 = "https://static.welcome-app.example/img/icon/34.png";
        RequestOptions options2 = new RequestOptions()
                .centerCrop().placeholder(R.mipmap.icon_wel_name).error(R.mipmap.icon_wel_name)
                .priority(Priority.HIGH)
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE);
        Glide.with(context).load(picUrl2).apply(options2).into(show_app_name);

        llEnterMain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DetailWebViewActivity.launch(WelcomeActivity.this, AppConstant.WebProtocolInfo);
                // Finishing after the launch means back from the web view does not return to this
                // screen.
                WelcomeActivity.this.finish();
            }
        });

        // generate with a listener works asynchronously, so the button keeps its layout background
        // until onGenerated runs.
        Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.icon_mian_kpdh);
        Palette.from(bitmap)
                .generate(new Palette.PaletteAsyncListener() {
                    @Override
                    public void onGenerated(Palette palette) {
                        int darkMutedColor = palette.getDarkMutedColor(Color.BLUE);
                        int darkVibrantColor = palette.getDarkVibrantColor(Color.BLUE);
                        int lightVibrantColor = palette.getLightVibrantColor(Color.BLUE);
                        int lightMutedColor = palette.getLightMutedColor(Color.BLUE);
                        int mutedColor = palette.getMutedColor(Color.BLUE);
                        // Falls back to Color.BLUE when the palette finds no vibrant swatch, so
                        // the button always gets some color.
                        int color = palette.getVibrantColor(Color.BLUE);

                        llEnterMain.setBackgroundColor(color);

                    }
                });

    }

    private void init() {
        // Any value other than true, which only the agree button writes, leads to the dialog being
        // shown.
        boolean install_info = AppSetting.Initial(context).getBooleanPreferences("is_first_install");
        if (install_info != true) {
            showYinSiDialog();
        }
    }

    private void showYinSiDialog() {
        yinsiDialog = new CustomDialog.Builder(context)
                .view(R.layout.dialog_yinsi)
                .addViewOnclick(R.id.dialog_cancel, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Declining closes the dialog and leaves the app screen without writing
                        // the flag, so the dialog appears again on the next launch.
                        yinsiDialog.cancel();
                        finish();
                    }
                })
                .addViewOnclick(R.id.dialog_agree, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The flag is stored before the dialog closes; the activity stays open, so
                        // the user continues on the welcome screen.
                        AppSetting.Initial(context).setBooleanPreferences("is_first_install", true);
                        yinsiDialog.cancel();
                    }
                })
                .cancelTouchout(false)
                .setDialogAnim(R.style.Anim)
                .build();
        TextView text_info = yinsiDialog.findView(R.id.text_info);
        // 创建一个 SpannableStringBuilder对象
        SpannableStringBuilder builder = new SpannableStringBuilder();
        // The clickable span below uses fixed character offsets into this exact text, so any
        // change to the wording must move the span range with it.
        builder.append("请您务必谨慎阅读、充分理解“" +
                "服务协议" +
                "”和“" +
                "隐私政策" +
                "”各条款，" +
                "包括但不限于：为了向您提供即时通讯、内容分享等服务，" +
                "我们需要收集您的设备信息、IMEI、" +
                "设备MAC地址、IMSI、软件安装列表、通讯录和短信的行为等个人信息。" +
                "您可以在“设置”中查看、变更、删除个人信息并管理您的授权。\n" +
                "您可以阅读《隐私政策》了解详细信息。" +
                "如您同意，" +
                "请点击“同意”开始接受我们的服务。");

        //设置部分文字颜色
        builder.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                // Opens the privacy page in the web view activity under the "URL" extra; the
                // dialog is not dismissed here, so it is still showing when the user comes back.
                Router.newIntent(WelcomeActivity.this)
                        .to(DetailWebViewActivity.class)
                        .putString("URL", "https://app.portal-one.example/#/pages/login/privacy-agreement")
                        .launch();
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                // Keeps the default link drawing, then overrides it to use base_blue with no
                // underline.
                super.updateDrawState(ds);
                ds.setColor(getResources().getColor(R.color.base_blue));
                ds.setUnderlineText(false);
            }
        }, 144, 150, 0);

        //关于要触摸响应，必须要设置此行代码，否则点击无响应
        text_info.setMovementMethod(LinkMovementMethod.getInstance());
        // SPANNABLE keeps the ClickableSpan attached to the displayed text so the link stays
        // tappable.
        text_info.setText(builder, TextView.BufferType.SPANNABLE);

        yinsiDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {//监听返回键和按钮键
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                // Only the search key is consumed; any other key, back included, dismisses the
                // dialog and finishes the activity without storing consent.
                if (keyCode == KeyEvent.KEYCODE_SEARCH) { //按下搜索键
                    return true; //不做任何处理
                } else {
                    yinsiDialog.dismiss();
                    finish();
                }
                // Returning false lets the key event continue through normal dispatch.
                return false;
            }
        });
        yinsiDialog.show();
    }

    @Override
    public WelcomePresent getmPresenter() {
        // Builds a new WelcomePresent on every call instead of using the base class's getP.
        return new WelcomePresent(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_welcome;
    }
}
