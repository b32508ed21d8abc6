/*
 * Message rows for picture and video content. onFinishInflate inflates an
 * ItemViewMessageMediaContent into stabView, and each bindContent call passes the message on to it
 * after the base binding.
 */
package com.pelrotia.bibi.ui.chart;

import android.content.Context;
import android.util.AttributeSet;

import com.talvetra.model.Message;
import com.pelrotia.bibi.R;

public class ItemViewMessageVideo extends ItemViewMessage {


    ItemViewMessageMediaContent mediaContentView;

    @Override
    public void bindContent(Message message) {
        super.bindContent(message);
        // The media view chooses its own image and caption from the content type and status.
        mediaContentView.bindMessage(message);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        //init component
        mediaContentView = (ItemViewMessageMediaContent) inflate(getContext(),
                R.layout.message_chat_item_media, null);
        stabView.addView(mediaContentView);
    }

    public ItemViewMessageVideo(Context context) {
        super(context);
    }

    public ItemViewMessageVideo(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ItemViewMessageVideo(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public ItemViewMessageVideo(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }
}
