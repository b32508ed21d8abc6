/*
 * A square grid cell showing one emotion's thumbnail, sized on inflation to a fifth of the screen
 * width with the image 5 dp smaller. bindEmotion keeps the emotion and loads its image with Glide.
 * setListener adds the long-press handling.
 */
package com.pelrotia.bibi.ui.emotion;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.i.api.model.Emotion;
import com.media.core.utils.DensityUtils;
import com.pelrotia.bibi.BApplication;
import com.pelrotia.bibi.R;

/**
 * 我的表情ItemView
 */
public class ItemViewMineEmotion extends RelativeLayout{

    Emotion emotion;
    EmotionLongPressListener listener;
    @Bind(R.id.emotion_image) ImageView image;

    public ItemViewMineEmotion(Context context) {
        super(context);
    }

    public ItemViewMineEmotion(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ItemViewMineEmotion(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * A null emotion shows a bundled placeholder resource. Loading with the application context
     * ties the request to the app rather than to an activity.
     */
    public void bindEmotion(Emotion emotion) {
        this.emotion = emotion;
        if (emotion == null) {
            Glide.with(BApplication.getAppContext())
                    .load(R.mipmap.miaoshu)
                    .into(image);
        } else {
            Glide.with(BApplication.getAppContext())
                    .load(emotion.getThumbUrl())
                    .into(image);
        }
    }

    /**
     * The long-click handler is installed only here, so a cell never given a listener has none.
     */
    public void setListener(EmotionLongPressListener listener) {
        this.listener = listener;
        this.setOnLongClickListener(new MineEmotionLongClickListener(this));
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Binds image before the sizing below uses it.
        ButterKnife.bind(this);

        int width = DensityUtils.getScreenWidth(getContext()) / 5;
        // When there are no layout params, only the image is resized.
        if (this.getLayoutParams() != null) {
            this.getLayoutParams().width = width;
            this.getLayoutParams().height = width;
        }

        // The image side is the cell minus 5 dp, for example 216 - 15 = 201 px at 3x density.
        int w = width - DensityUtils.dp2px(getContext(), 5.0f);
        ViewGroup.LayoutParams lp = image.getLayoutParams();
        // The cast requires the image's layout params to be RelativeLayout params.
        RelativeLayout.LayoutParams rp = (LayoutParams) lp;
        DensityUtils.dp2px(getContext(), 50.0f);
        DensityUtils.dp2px(getContext(), 50.0f);
        rp.width = w;
        rp.height = w;

        image.setLayoutParams(rp);
    }
}
