/*
 * A video-mode row for plain text. onFinishInflate reuses the chat text layout, restyles it as
 * white 20dp text and adds it to stabView. bindContent sets only the text; failures are shown by
 * the base class's fail icon.
 */
package com.pelrotia.bibi.ui.chart;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.TextView;

import com.talvetra.model.Message;
import com.pelrotia.bibi.R;

/**
 * video chat message mode
 */
public class ItemViewVideoModeMessage extends ItemViewVideoModeBase {

    TextView messageView;

    @Override
    public void bindContent(Message message) {
        // Unlike ItemViewMessageText, there is no status-based color here, so white stays for
        // every message.
        messageView.setText(message.getText());
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        messageView = (TextView)inflate(getContext(), R.layout.message_chat_item_text, null);
        messageView.setTextColor(Color.WHITE);
        // DIP scales 20 by screen density only and ignores the user's font-size setting, which sp
        // units would follow.
        messageView.setTextSize(TypedValue.COMPLEX_UNIT_DIP,20);
        // stabView is bound by the superclass's onFinishInflate, which must run first.
        stabView.addView(messageView);
    }


    public ItemViewVideoModeMessage(Context context) {
        super(context);
    }

    public ItemViewVideoModeMessage(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ItemViewVideoModeMessage(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public ItemViewVideoModeMessage(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }
}
