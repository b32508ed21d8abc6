/*
 * Notice banner whose child views ButterKnife binds once inflation finishes. Callers then pick a
 * background colour and icon by numeric type through initToastView, set the text with setContent,
 * show or hide the right-hand arrow, and shift contentView's top margin depending on the platform
 * version.
 */
package com.pelrotia.bibi.view;

import android.content.Context;
import android.os.Build;
import android.text.Spannable;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.media.core.utils.AppUtils;
import com.pelrotia.bibi.R;

/**
 * Description:提示view
 */
public class ToastView extends RelativeLayout {

    /**
     * These four views stay null until onFinishInflate binds them, so any setter called before
     * inflation completes throws a NullPointerException.
     */
    @Bind(R.id.iconImg)
    ImageView iconImg;//图片
    @Bind(R.id.contentTv)
    TextView contentTv;//内容
    @Bind(R.id.allowImg)
    ImageView allowImg;//右边箭头图片
    @Bind(R.id.contentView)
    LinearLayout contentView;//内容


    public ToastView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public ToastView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ToastView(Context context) {
        super(context);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Binding has to wait until here because the child views only exist once the layout has
        // finished inflating.
        ButterKnife.bind(this);
    }


    public void addTopMargin() {
        // On KitKat and below, this pushes contentView down by AppUtils.screenState; the cast
        // assumes contentView's parent is a RelativeLayout, since LayoutParams here resolves to
        // RelativeLayout.LayoutParams.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.KITKAT) {
            ((LayoutParams) contentView.getLayoutParams()).setMargins(0, AppUtils.screenState, 0, 0);
        }
    }

    public void removeMarginTop() {
        // On KitKat and above, this zeroes all of contentView's margins, so on KitKat itself it
        // undoes addTopMargin.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            ((LayoutParams) contentView.getLayoutParams()).setMargins(0, 0, 0, 0);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
    }

    public void setIcon(int res) {
        iconImg.setImageResource(res);
    }

    public void setContent(String content) {
        contentTv.setText(content);
    }

    public void setContent(Spannable builder) {
        contentTv.setText(builder);
    }

    /**
     * Expects a View visibility constant: VISIBLE, INVISIBLE or GONE.
     */
    public void setAllowRightVisibility(int visibility) {
        allowImg.setVisibility(visibility);
    }

    public void initToastView(int type, Context context) {
        // Type 1 uses the success colour, types 4 to 6 the error colour, and 2, 3 and 7 the normal
        // colour; any other value falls back to the normal colour with ic_error, the same as type
        // 3.
        if (1 == type) {
            setBackgroundColor(context.getResources().getColor(R.color.chat_toast_success_color));
            setIcon(R.mipmap.toast_voice_normal);
        } else if (2 == type) {
            setBackgroundColor(context.getResources().getColor(R.color.chat_toast_normal_color));
            setIcon(R.mipmap.copy_fail_icon_normol);
        } else if (3 == type) {
            setBackgroundColor(context.getResources().getColor(R.color.chat_toast_normal_color));
            setIcon(R.mipmap.ic_error);
        } else if (4 == type) {
            setBackgroundColor(context.getResources().getColor(R.color.chat_toast_error_color));
            setIcon(R.mipmap.toast_fail_icon_normol);
        } else if (5 == type) {
            setBackgroundColor(context.getResources().getColor(R.color.chat_toast_error_color));
            setIcon(R.mipmap.toast_voice_icon);
        } else if (6 == type) {
            setBackgroundColor(context.getResources().getColor(R.color.chat_toast_error_color));
            setIcon(R.mipmap.toast_disvoice_icon);
        } else if (7 == type) {
            setBackgroundColor(context.getResources().getColor(R.color.chat_toast_normal_color));
            setIcon(R.mipmap.toast_distance_error);
        } else {
            setBackgroundColor(context.getResources().getColor(R.color.chat_toast_normal_color));
            setIcon(R.mipmap.ic_error);
        }

    }
}
