/*
 * A plain-text bubble. onFinishInflate inflates the text layout and adds it into stabView, which
 * the superclass provides. bindContent colors and fills that text for each message.
 */
package com.pelrotia.bibi.ui.chart;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import com.talvetra.model.Message;
import com.pelrotia.bibi.R;

public class ItemViewMessageText extends ItemViewMessage {

    TextView textView;

    @Override
    public void bindContent(Message message) {
        super.bindContent(message);
        // Failed and still-sending messages share the error color. Both branches set a color, so a
        // color from a previous bind never carries over.
        if (message.getStatus() == Message.STATUS_S_FAIL || message.getStatus() == Message.STATUS_S_SENDING) {
            textView.setTextColor(getResources().getColor(R.color.chart_message_text_color_error));
        } else {
            textView.setTextColor(getResources().getColor(R.color.chart_message_text_color));
        }
        textView.setText(message.getText());
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Inflating with a null root means the layout's own root parameters are dropped, and
        // addView applies default parameters instead. This must follow super.onFinishInflate,
        // which makes stabView available.
        textView=(TextView)inflate(getContext(), R.layout.message_chat_item_text, null);
        stabView.addView(textView);
    }


    public ItemViewMessageText(Context context) {
        super(context);
    }

    public ItemViewMessageText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ItemViewMessageText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public ItemViewMessageText(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }
}
