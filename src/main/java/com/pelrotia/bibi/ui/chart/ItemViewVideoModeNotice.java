/*
 * Message list item that shows a notice as HTML with tappable links, plus an optional time header.
 * bindMessage decides whether the time shows, using the message's showTime flag or the gap since
 * the previous message, and then bind renders the text. parseHtml converts the HTML, gives each
 * http link a LinkSpan and strips every original URLSpan.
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

public class ItemViewVideoModeNotice extends ItemViewMessageBase {
    @Bind(R.id.tv_content)
    TextView textView;
    Type actionListType = $Gson$Types.newParameterizedTypeWithOwner(null, ArrayList.class, BibiProtoApplication.NoticeMessage.Action.class);

    @Bind(R.id.tv_time)
    TextView messageTimeView;

    public ItemViewVideoModeNotice(Context context) {
        super(context);
    }

    public ItemViewVideoModeNotice(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ItemViewVideoModeNotice(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public ItemViewVideoModeNotice(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }


    @Override
    public void bindMessage(Message message, Message lastMessage) {
        boolean showTime = false;
        // The flag is written back to the message once it is set, so a later rebind keeps showing
        // the time even if its neighbour changes.
        if (message.showTime) {
            showTime = message.showTime;
        } else {
            // The first message, which has no predecessor, always shows its time.
            if (lastMessage == null) {
                showTime = true;
                message.showTime = true;
            } else {
                // Example: messages at 10:00:00 and 10:06:00 differ by 360000 ms, which is over
                // the 300000 ms threshold, so the time shows. A gap of exactly five minutes does
                // not.
                long diff = message.getTime().getTime() - lastMessage.getTime().getTime();
                long threshold = 60000 * 5;
                if (diff > threshold) {
                    showTime = true;
                    message.showTime = true;
                }
            }
        }
        if (showTime) {
            messageTimeView.setVisibility(View.VISIBLE);
            messageTimeView.setText(DateUtils.formatTime(message.getTime(), false));
        } else {
            messageTimeView.setVisibility(View.GONE);
        }
        bind(message);
    }

    @Override
    public void bind(Message message) {
        super.bind(message);
        Spanned spanned = parseHtml(message.getText());
        textView.setText(spanned);
        // LinkMovementMethod makes the link spans in the text respond to taps.
        textView.setMovementMethod(LinkMovementMethod.getInstance());
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
    }

    public static Spanned parseHtml(String html) {
        Spanned spanned = Html.fromHtml(html);
        // Only a SpannableStringBuilder result is rewritten, since the spans are changed in place.
        if (spanned instanceof SpannableStringBuilder) {
            //treat for url span
            Object[] spans = spanned.getSpans(0, spanned.length(),
                    URLSpan.class);
            for (Object item : spans) {
                URLSpan span = (URLSpan) item;
                // URLs starting with http, which includes https, get a LinkSpan over the same
                // range. Every URLSpan is then removed, so links with other schemes become plain
                // text.
                if (span.getURL().startsWith("http")) {
                    // SPAN_EXCLUSIVE_INCLUSIVE means text inserted at the end of the range joins
                    // the link.
                    LinkSpan linkSpan = new LinkSpan(span.getURL());
                    ((Spannable) spanned).setSpan(linkSpan,
                            spanned.getSpanStart(span),
                            spanned.getSpanEnd(span),
                            Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
                }
                ((SpannableStringBuilder) spanned).removeSpan(span);
            }
        }
        return spanned;
    }
}
