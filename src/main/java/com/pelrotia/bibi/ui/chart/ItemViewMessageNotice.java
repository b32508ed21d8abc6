/*
 * A notice row that shows an optional timestamp header above HTML notice text with tappable links.
 * bindMessage decides whether to show the time, writes a positive decision back into
 * message.showTime, then calls bindContent. bindContent converts the text with parseHtml and
 * installs LinkMovementMethod, so the LinkSpans it creates can receive taps.
 */
package com.pelrotia.bibi.ui.chart;

import android.content.Context;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.URLSpan;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;

import com.google.gson.internal.$Gson$Types;
import com.talvetra.bibi.remoting.protocol.BibiProtoApplication;
import com.talvetra.model.Message;
import com.pelrotia.bibi.R;
import com.pelrotia.bibi.bitmap.DateUtils;
import com.pelrotia.bibi.bitmap.LinkSpan;

import java.lang.reflect.Type;
import java.util.ArrayList;

public class ItemViewMessageNotice extends ItemViewMessageBase {

    @Bind(R.id.notice_text_view)
    TextView textView;

    /**
     * Reflective type for ArrayList of NoticeMessage.Action, in the form Gson needs to deserialize
     * a generic list; it is built with no owner type.
     */
    Type actionListType = $Gson$Types.newParameterizedTypeWithOwner(
            null, ArrayList.class, BibiProtoApplication.NoticeMessage.Action.class);


    @Bind(R.id.chat_message_time)
    TextView messageTimeView;


    @Override
    public void bindMessage(Message message, Message prevMessage) {
        //show time check
        boolean validTime = message.showTime;
        if (!validTime) {
            if (prevMessage == null) {
                message.showTime = true;
                validTime = true;
            } else {
                //300s = 5 minutes
                if ((message.getTime().getTime() - prevMessage.getTime().getTime()) > 1000 * 60 * 5) {
                    // Writing true back makes the header stick on later rebinds; false is never
                    // stored.
                    message.showTime = true;
                    validTime = true;
                } else {
                    //not show time
                    validTime = false;
                }
            }
        }

        //time text
        if (validTime) {
            messageTimeView.setVisibility(View.VISIBLE);
            messageTimeView.setText(DateUtils.formatTime(message.getTime(), false));
        } else {
            messageTimeView.setVisibility(View.GONE);
        }

        // Content binding runs after the header is settled and does not depend on it.
        bindContent(message);
    }


    @Override
    public void bindContent(Message message) {
        super.bindContent(message);
        Spanned spanned = parseHtml(message.getText());
        textView.setText(spanned);
        // Without a movement method, the spans in the text would not respond to taps.
        textView.setMovementMethod(LinkMovementMethod.getInstance());
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
    }

    public static Spanned parseHtml(String source) {
        Spanned spanned = Html.fromHtml(source);
        if (spanned instanceof SpannableStringBuilder) {
            URLSpan[] urlSpans = spanned.getSpans(0, spanned.length(), URLSpan.class);
            for (int i = 0; i < urlSpans.length; i++) {
                URLSpan span = urlSpans[i];
                if (span.getURL().startsWith("http") || span.getURL().startsWith("go://")) {
                    LinkSpan linkSpan = new LinkSpan(span.getURL());
                    Spannable spannable = (Spannable) spanned;
                    // The new span is added before the old one is removed, because after removal
                    // getSpanStart and getSpanEnd return -1 for it. EXCLUSIVE_INCLUSIVE lets text
                    // inserted at the range end join the link.
                    spannable.setSpan(linkSpan, spanned.getSpanStart(span), spanned.getSpanEnd(span), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
                }
                ((SpannableStringBuilder) spanned).removeSpan(span);

            }

        }
        return spanned;
    }

    /**
     * The constructors only forward to the superclass.
     */
    public ItemViewMessageNotice(Context context) {
        super(context);
    }

    public ItemViewMessageNotice(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ItemViewMessageNotice(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public ItemViewMessageNotice(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }
}
