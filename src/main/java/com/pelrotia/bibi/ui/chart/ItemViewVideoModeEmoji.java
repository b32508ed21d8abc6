/*
 * A video-mode row that shows an emoji image. onFinishInflate inflates a wrapper layout once,
 * keeps its emoticon ImageView and adds the wrapper to stabView. bindContent then loads the
 * message's emotion URL into that view with Glide, scaled with fitCenter.
 */
package com.pelrotia.bibi.ui.chart;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.bumptech.glide.Glide;
import com.talvetra.model.Message;
import com.pelrotia.bibi.R;

/**
 * video mode chat emoji
 */
public class ItemViewVideoModeEmoji extends ItemViewVideoModeBase {

    ImageView emojiView;

    @Override
    public void bindContent(Message message) {
        //set image url
        Glide
                .with(getContext())
                .load(message.getEmotionUrl())
                .fitCenter()
                .into(emojiView);

    }


    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // The null check stops a second onFinishInflate call from adding a second wrapper.
        if (emojiView == null) {
            RelativeLayout emojiWrapperView = (RelativeLayout) inflate(getContext(), R.layout.message_chat_video_url_emoji, null);
            emojiView = (ImageView) emojiWrapperView.findViewById(R.id.emoticon);
            //emoji
            stabView.addView(emojiWrapperView);
        }
    }

    public ItemViewVideoModeEmoji(Context context) {
        super(context);
    }

    public ItemViewVideoModeEmoji(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ItemViewVideoModeEmoji(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public ItemViewVideoModeEmoji(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }
}
