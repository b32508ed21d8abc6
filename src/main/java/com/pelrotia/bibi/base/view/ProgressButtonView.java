/*
 * RelativeLayout button that inflates its own layout with a text view and an image view, reads an
 * optional label from XML and can switch to a progress indicator. init builds a
 * MaterialProgressDrawable with four colors and saves the initial background. startLoading shows
 * the indicator in the image and turns off clicking, and stopLoading undoes both.
 * setEnabled(false) replaces the background with a gray color, and setEnabled(true) puts back the
 * saved one.
 */
package com.pelrotia.bibi.base.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.pelrotia.bibi.R;
import com.pelrotia.bibi.view.loading.MaterialProgressDrawable;

public class ProgressButtonView extends RelativeLayout {

    @Bind(R.id.tv)
    TextView tv;

    @Bind(R.id.img)
    ImageView img;

    private MaterialProgressDrawable progressDrawable;

    private Drawable backgroundDrawable;

    public ProgressButtonView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public ProgressButtonView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {

        // Inflating with this as the parent attaches the children directly. ButterKnife then fills
        // tv and img, which must happen before the attribute read below uses tv.
        LayoutInflater.from(getContext())
                .inflate(R.layout.progress_button_layout, this);
        ButterKnife.bind(this);

        TypedArray styledAttributes = context.obtainStyledAttributes(attrs, R.styleable.ProgressButtonView);
        try {
            // Index 0 is the first attribute declared in the ProgressButtonView styleable. A
            // missing or empty value keeps the layout's own text.
            String text = styledAttributes.getString(0);
            if (!TextUtils.isEmpty(text)) {
                tv.setText(text);
            }
        } finally {
            // Recycling inside finally releases the TypedArray even if reading or setText throws.
            styledAttributes.recycle();
        }

        progressDrawable = new MaterialProgressDrawable(getContext(), this);
        progressDrawable.setBackgroundColor(Color.TRANSPARENT);
        // Colors are passed in the order red, orange, yellow, blue, each resolved from a color
        // resource.
        progressDrawable.setColorSchemeColors(getResources().getColor(R.color.img_loading_indicator_red),
                getResources().getColor(R.color.img_loading_indicator_orange),
                getResources().getColor(R.color.img_loading_indicator_yellow),
                getResources().getColor(R.color.img_loading_indicator_blue));

        progressDrawable.setAlpha(255);

        // Captured after the XML attributes are applied, so this is the declared background.
        // setEnabled(true) restores this exact object.
        backgroundDrawable = getBackground();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

    }

    /**
     * Skips the call when tv is null, whereas setTextRes below calls tv directly.
     */
    public void setText(String text) {
        if (tv != null) {
            tv.setText(text);
        }
    }

    public void setTextRes(int res) {
        tv.setText(getResources().getString(res));
    }

    /**
     * Starting attaches the drawable, makes it opaque and starts it. Stopping makes it
     * transparent, stops it and clears the image so that no frame remains visible.
     */
    private void setLoading(boolean start) {
        if (start) {
            img.setImageDrawable(progressDrawable);
            progressDrawable.setAlpha(255);
            progressDrawable.start();
        } else {
            progressDrawable.setAlpha(0);
            progressDrawable.stop();
            img.setImageDrawable(null);
        }
    }

    /**
     * Clearing clickable keeps taps from counting as clicks while loading, until stopLoading turns
     * it back on. invalidate requests a redraw with the new state.
     */
    public void startLoading() {
        setLoading(true);
        setClickable(false);
        invalidate();
    }


    public void stopLoading() {
        setLoading(false);
        setClickable(true);
        invalidate();
    }

    /**
     * Returns whatever the label currently shows, which after setText or setTextRes is no longer
     * the text from XML.
     */
    public String getDefaultText() {
        return tv.getText().toString();
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        if (enabled) {
            // Restores the saved background. If the view had no background when init ran, this
            // sets none.
            setBackgroundDrawable(backgroundDrawable);
        } else {
            setBackgroundColor(getResources().getColor(R.color.bibi_gray));
        }
    }
}
