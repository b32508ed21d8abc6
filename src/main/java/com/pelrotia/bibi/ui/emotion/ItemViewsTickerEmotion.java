package com.pelrotia.bibi.ui.emotion;

import android.content.Context;
import android.util.AttributeSet;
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
 * A square sticker grid cell that shows an emotion thumbnail, or a placeholder when it has no
 * emotion. A long press reports the cell's emotion to an EmotionSelectListener. On inflation the
 * cell sizes itself to a quarter of the screen width, and the image is kept slightly smaller
 * inside it.
 */
public class ItemViewsTickerEmotion  extends RelativeLayout {

    Emotion emotion;
    EmotionSelectListener listener;
    @Bind(R.id.image)
    ImageView image;

    public ItemViewsTickerEmotion(Context context) {
        super(context);
    }

    public ItemViewsTickerEmotion(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ItemViewsTickerEmotion(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * A null emotion shows the no_emotion drawable. Images load with the application context, so
     * the load is not tied to this view's activity.
     */
    public void setEmotion(Emotion emotion) {

        this.emotion = emotion;
        if(emotion == null) {
            Glide.with(BApplication.getAppContext())
                    .load(R.drawable.no_emotion)
                    .into(image);
        } else {
            Glide.with(BApplication.getAppContext())
                    .load(emotion.getThumbUrl())
                    .into(image);
        }

    }

    /**
     * The long-click handler is only installed once a listener is set, so cells without a listener
     * do not react to long presses.
     */
    public void setListener(EmotionSelectListener listener) {
        this.listener = listener;
        setOnLongClickListener(new TickerEmotionLongClickListener(this));
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        ButterKnife.bind(this);
        // four items per row across the screen width
        int h = DensityUtils.getScreenWidth(getContext()) / 4;
        // The cell's own size is only forced when it already has layout params from its parent.
        if(getLayoutParams() != null) {
            getLayoutParams().height = h;
            getLayoutParams().width = h;
        }
        // Example: a 1080px screen gives 270px cells; subtracting 5dp (15px at density 3) makes
        // the image 255px. The image's params are cast to RelativeLayout params, so the image must
        // be a direct child of this layout.
        h -= DensityUtils.dpToPx(getContext(), 5.0f);
        RelativeLayout.LayoutParams params = (LayoutParams) image.getLayoutParams();
        params.width = h;
        params.height = h;
        image.setLayoutParams(params);
    }
}
