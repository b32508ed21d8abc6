/*
 * Base row for chat messages: bindMessage ignores the previous message and only forwards to
 * bindContent, which does nothing here, so subclasses override one or both.
 */
package com.pelrotia.bibi.ui.chart;

import android.content.Context;
import android.util.AttributeSet;

import com.talvetra.model.Message;
import com.pelrotia.bibi.base.view.BaseItemView;

public class ItemViewMessageBase extends BaseItemView<Message> {


    public ItemViewMessageBase(Context context) {
        super(context);
    }

    public ItemViewMessageBase(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ItemViewMessageBase(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public ItemViewMessageBase(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    public void bindMessage(Message message, Message previousMessage) {

        bindContent(message);

    }

    @Override
    public void bindContent(Message message) {
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Paints the row opaque white (ARGB 0xffffffff) after the superclass finishes inflation;
        // subclasses that call super get this background too.
        setBackgroundColor(0xffffffff);

    }

}
