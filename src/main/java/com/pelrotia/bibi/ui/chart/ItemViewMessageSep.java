/*
 * A separator row: after the base class's content binding, it shows the message text carried in
 * the message's decorate content.
 */
package com.pelrotia.bibi.ui.chart;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import butterknife.Bind;

import com.talvetra.model.Message;
import com.pelrotia.bibi.R;

public class ItemViewMessageSep extends ItemViewMessageBase {


    @Bind(R.id.message_sep_view)
    TextView textView;

    @Override
    public void bindContent(Message message) {
        super.bindContent(message);
        // Messages shown with this row must carry decorate content, or this call fails with a
        // NullPointerException.
        textView.setText(message.getDecorateContent().getMessage());
    }


    public ItemViewMessageSep(Context context) {
        super(context);
    }

    public ItemViewMessageSep(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ItemViewMessageSep(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public ItemViewMessageSep(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }
}
