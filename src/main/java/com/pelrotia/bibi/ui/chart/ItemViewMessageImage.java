/*
 * Chat row that shows image media: onFinishInflate places an ItemViewMessageMediaContent inside
 * the stab view of the base row, and bindContent passes each message on to it.
 */
package com.pelrotia.bibi.ui.chart;

import android.content.Context;
import android.util.AttributeSet;

import com.talvetra.model.Message;
import com.pelrotia.bibi.R;

public class ItemViewMessageImage extends ItemViewMessage {
    ItemViewMessageMediaContent mediaContentView;

    public ItemViewMessageImage(Context context) {
        super(context);
    }

    public ItemViewMessageImage(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ItemViewMessageImage(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public ItemViewMessageImage(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public void bindContent(Message message) {
        super.bindContent(message);

        mediaContentView.bindMessage(message);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();


            // The cast needs the root of item_chat_media_content to be an
            // ItemViewMessageMediaContent. There is no null check, so each call adds another
            // content view.
            mediaContentView = (ItemViewMessageMediaContent) inflate(getContext(), R.layout.item_chat_media_content, null);
            stabView.addView(mediaContentView);



    }
}
