/*
 * A footer row inflated from a layout that switches between a loading state, where only the
 * progress spinner shows, and a notice state with an icon, up to two message lines and an action
 * button. The child views are bound in onFinishInflate, which also creates and starts the spinner
 * drawable. Building one with a constructor directly skips inflation, so the bound views stay
 * null; newInstance avoids that. Every setter that fills in notice content hides the spinner, and
 * reset returns the view to spinner only.
 */
package com.pelrotia.bibi.view.listview;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.media.core.utils.StringUtil;
import com.pelrotia.bibi.R;
import com.pelrotia.bibi.view.loading.MaterialProgressDrawable;

/**
 * <p>
 * 1 加图<br>
 * 2 加描述<br>
 * 3 加按钮<br>
 * 4 单纯的加载View
 */
public class NoticeFootView extends RelativeLayout {

    @Bind(R.id.mHeaderBlank)
    View mHeaderBlank;

    @Bind(R.id.mImageView)
    ImageView mImageView;

    @Bind(R.id.mMsgLine1)
    TextView mMsgLine1;

    @Bind(R.id.mMsgLine2)
    TextView mMsgLine2;

    @Bind(R.id.mActionButton)
    TextView mActionButton;

    @Bind(R.id.mFootBlank)
    View mFootBlank;

    @Bind(R.id.mLoadingBar)
    ImageView mLoadingBar;

    private View.OnClickListener btnListener;

    private String stringMsg1, stringMsg2, stringBtn;

    private int iconSourceId = 0;

    MaterialProgressDrawable mProgress;


    public NoticeFootView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public NoticeFootView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NoticeFootView(Context context) {
        super(context);
    }

    public static NoticeFootView newInstance(Context context) {
        // The cast requires the layout root to be this class. A null parent means the caller
        // supplies the layout params when adding it.
        return (NoticeFootView) inflate(context, R.layout.layout_notice_foot_view, null);
    }

    public void setIcon(int iconSourceId) {
        mImageView.setVisibility(VISIBLE);
        mImageView.setImageDrawable(getResources().getDrawable(iconSourceId));
        mLoadingBar.setVisibility(GONE);
    }

    public void setIcon(Drawable icon) {
        mImageView.setVisibility(VISIBLE);
        mImageView.setImageDrawable(icon);
        mLoadingBar.setVisibility(GONE);
    }

    /**
     * A resource id of 0 hides the button, but the listener is set either way.
     */
    public void setActionBtnText(int textResId, OnClickListener listener) {
        if(textResId == 0)
        	mActionButton.setVisibility(GONE);
        else
        	mActionButton.setVisibility(VISIBLE);
        if(textResId != 0)
        	mActionButton.setText(getResources().getString(textResId));
        mActionButton.setOnClickListener(listener);
        mLoadingBar.setVisibility(GONE);
    }

    /**
     * For both message lines, a resource id of 0 hides the line and leaves its old text in place.
     */
    public void setMsgLine1Text(int msgResId) {
        if(msgResId == 0)
        	mMsgLine1.setVisibility(GONE);
        else
        	mMsgLine1.setVisibility(VISIBLE);
        if(msgResId != 0)
        	mMsgLine1.setText(getResources().getString(msgResId));
        mLoadingBar.setVisibility(GONE);
    }

    public void setMsgLine2Text(int msgResId) {
        if(msgResId == 0)
        	mMsgLine2.setVisibility(GONE);
        else
        	mMsgLine2.setVisibility(VISIBLE);
        if(msgResId != 0)
        	mMsgLine2.setText(getResources().getString(msgResId));
        mLoadingBar.setVisibility(GONE);
    }

    public void setActionBtnText(String text, OnClickListener listener) {
    	// The String setters hide a view for empty text per StringUtil.isEmpty, but still write
    	// the text.
    	if(StringUtil.isEmpty(text))
    		mActionButton.setVisibility(GONE);
    	else
    		mActionButton.setVisibility(VISIBLE);
        mActionButton.setText(text);
        mActionButton.setOnClickListener(listener);
        mLoadingBar.setVisibility(GONE);
    }

    public void setMsgLine1Text(String text) {
    	setVisibility(View.VISIBLE);
    	if(StringUtil.isEmpty(text))
    		mMsgLine1.setVisibility(GONE);
    	else
    		mMsgLine1.setVisibility(VISIBLE);
        mMsgLine1.setText(Html.fromHtml(text));
        mLoadingBar.setVisibility(GONE);
    }

    public void setMsgLine2Text(String text) {
    	if(StringUtil.isEmpty(text))
    		mMsgLine2.setVisibility(GONE);
    	else
    		mMsgLine2.setVisibility(VISIBLE);
        mMsgLine2.setText(text);
        mLoadingBar.setVisibility(GONE);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        ButterKnife.bind(this);

        // The drawable cycles through four colors and is started once here. Afterwards only
        // mLoadingBar's visibility changes, and the drawable is never stopped.
        mProgress = new MaterialProgressDrawable(getContext(),this);
        mProgress.setColorSchemeColors(getResources().getColor(R.color.spring_color_1),
                getResources().getColor(R.color.spring_color_2),
                getResources().getColor(R.color.spring_color_3),
                getResources().getColor(R.color.spring_color_4)
        );
        mLoadingBar.setImageDrawable(mProgress);
        mProgress.setAlpha(255);
        mProgress.start();

    }

    public void reset() {
        // Shows the spinner and hides the icon, both text lines, the button and both blank
        // spacers.
        setVisibility(View.VISIBLE);
        mLoadingBar.setVisibility(VISIBLE);
        mHeaderBlank.setVisibility(GONE);
        mFootBlank.setVisibility(GONE);
        mImageView.setVisibility(GONE);
        mMsgLine1.setVisibility(GONE);
        mMsgLine2.setVisibility(GONE);
        mActionButton.setVisibility(GONE);
    }

    public void stopLoading(){
        // Only hides the spinner and leaves the rest of the layout untouched.
        mLoadingBar.setVisibility(GONE);
    }
}
