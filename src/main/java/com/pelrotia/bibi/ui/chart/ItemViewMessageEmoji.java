/*
 * Chat row that shows an emoji image: onFinishInflate adds an emoji layout into the stab view of
 * the base row, and bindContent uses Glide to load the message's emotion URL into it, scaled with
 * fitCenter.
 */
package com.pelrotia.bibi.ui.chart;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.bumptech.glide.Glide;
import com.talvetra.model.Message;
import com.pelrotia.bibi.R;

public class ItemViewMessageEmoji extends ItemViewMessage {

    ImageView emojiView;

    public ItemViewMessageEmoji(Context context) {
        super(context);
    }

    public ItemViewMessageEmoji(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ItemViewMessageEmoji(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public ItemViewMessageEmoji(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public void bindContent(Message message) {
        // The parent's bindContent in ItemViewMessage is empty, so the Glide load below does all
        // the work.
        super.bindContent(message);

        Glide.with(getContext()).load(message.getEmotionUrl()).fitCenter().into(emojiView);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        // The null check means the emoji layout is inflated and added at most once, even if
        // onFinishInflate runs again.
        if (emojiView == null) {
            RelativeLayout view = (RelativeLayout) inflate(getContext(), R.layout.item_chat_emoji_content, null);
            emojiView = (ImageView) view.findViewById(R.id.emoji_view);
            stabView.addView(view);


        }

    }
}
