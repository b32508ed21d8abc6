/*
 * Message rows for voice content. onFinishInflate inflates an ItemViewAudioContent into stabView,
 * and each bindContent call hands the message to that view after the base binding.
 */
package com.pelrotia.bibi.ui.chart;

import android.content.Context;
import android.util.AttributeSet;

import com.talvetra.model.Message;
import com.pelrotia.bibi.R;

public class ItemViewMessageVoice extends ItemViewMessage {

    ItemViewAudioContent audioContentView;

    @Override
    public void bindContent(Message message) {
        super.bindContent(message);
        audioContentView.bindMessage(message);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        // The cast requires the root of message_chat_item_audio to be an ItemViewAudioContent. A
        // null root means addView gives it default layout parameters.
        audioContentView=(ItemViewAudioContent)inflate(getContext(), R.layout.message_chat_item_audio, null);
        stabView.addView(audioContentView);
    }

    public ItemViewMessageVoice(Context context) {
        super(context);
    }

    public ItemViewMessageVoice(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ItemViewMessageVoice(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public ItemViewMessageVoice(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

}
