/*
 * Captcha input panel made of an edit text, an image that shows the captcha, and a text view that
 * asks for a new one. After inflation ButterKnife binds the views. setCodeUrl stores the base URL,
 * country code and phone number and then loads the image. Each change_captcha click reloads the
 * image with those same stored values. Each load skips both Glide's memory cache and its disk
 * cache, so every load requests a fresh image.
 */
package com.pelrotia.bibi.ui.common;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.load.model.Headers;
import com.bumptech.glide.Glide;
import com.media.core.utils.DebugLog;
import com.media.core.utils.DensityUtils;
import com.pelrotia.bibi.R;

import java.net.URLEncoder;

public class InputCodeDialogContentView extends LinearLayout {

    @Bind(R.id.captcha_edit_text)
    EditText editText;
    @Bind(R.id.captcha_code)
    ImageView code;
    @Bind(R.id.change_captcha)
    TextView changeCode;

    Headers imageRequest = null;

    String url;
    String countryCode;
    String phoneNum;

    public InputCodeDialogContentView(Context context) {
        super(context);
    }

    public InputCodeDialogContentView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public InputCodeDialogContentView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Binding here, once the child views exist, is what fills editText, code and changeCode;
        // they are null before this runs.
        ButterKnife.bind(this);
    }

    public EditText getEditText() {
        return editText;
    }

    /**
     * changeCodeClick reuses these three values, so this method must be called before the user can
     * ask for a new code.
     */
    public void setCodeUrl(String url, String countryCode, String phoneNum) {
        this.url = url;
        this.countryCode = countryCode;
        this.phoneNum = phoneNum;
        loadCaptcha();
    }

    private void loadCaptcha() {
        // Only the country code is URL-encoded. Example: country code "+1" and number "5551234"
        // produce "?country_code=%2B1&phone_num=5551234" appended to url.
        String cUrl = url + "?country_code=" + URLEncoder.encode(countryCode) + "&phone_num=" + phoneNum;
        DebugLog.debug("wpx:" + cUrl);
        // The image is requested at 110 by 50 dp converted to pixels for this screen and is
        // center-cropped into the code view.
        Glide.with(getContext()).load(cUrl)
                .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.NONE)
                .override(DensityUtils.dip2px(getContext(), 110.0F), DensityUtils.dip2px(getContext(), 50.0F))
                .skipMemoryCache(true)
                .centerCrop().into(code);
    }

    @OnClick(R.id.change_captcha)
    public void changeCodeClick() {
        loadCaptcha();
    }
}
