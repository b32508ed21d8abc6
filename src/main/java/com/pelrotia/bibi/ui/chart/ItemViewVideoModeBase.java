/*
 * Base row for chat in video mode. bindMessage sets up the shared parts: the time header, the
 * sender-name line, the line colors and the fail icon. It then calls bindContent, an empty hook
 * that subclasses fill after adding their own content view to stabView in onFinishInflate. Tapping
 * the fail icon opens a dialog whose buttons get retry and dismiss listeners. runInBackground
 * submits a ResendVideoRunnable built with this view to ThreadPools.getMainPool.
 */
package com.pelrotia.bibi.ui.chart;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.i.core.reference.ThreadPools;
import com.media.core.utils.DensityUtils;
import com.media.core.utils.SpanUtil;
import com.talvetra.model.Message;
import com.pelrotia.bibi.R;
import com.pelrotia.bibi.bitmap.DateUtils;
import com.pelrotia.bibi.system.cache.UserCache;

import me.drakeet.materialdialog.MaterialDialog;

public class ItemViewVideoModeBase extends ItemViewMessageBase {

    Message message;

    /**
     * Computed from the view's context when the fields are initialized. At density 2.0, for
     * example, these are 60 px and 20 px.
     */
    int largeMargin = DensityUtils.dpToPx(getContext(), 30);
    int smallMargin = DensityUtils.dpToPx(getContext(), 10);


    @Bind(R.id.message_sep_line)
    View lineView;

    @Bind(R.id.message_sep_line2)
    View lineView2;

    @Bind(R.id.message_content_fail)
    ImageView sendFailView;

    @Bind(R.id.message_content_wrap)
    LinearLayout messageContentView;

    @Bind(R.id.video_stab_view)
    RelativeLayout stabView;

    @Bind(R.id.message_user_name_wrap)
    LinearLayout userWrapView;
    @Bind(R.id.message_user_name_view)
    TextView userNameView;
    @Bind(R.id.message_text_margin)
    View marginView;

    /**
     * message Time show
     */
    @Bind(R.id.chat_message_time)
    TextView messageTimeView;


    /**
     * The dialog closes on an outside touch. Both button listeners receive this view and the
     * dialog.
     */
    @OnClick(R.id.message_content_fail)
    public void sendFailTap() {
        final MaterialDialog alert = new MaterialDialog(getContext());
        alert.setMessage(R.string.chat_video_fail_message);
        alert.setCanceledOnTouchOutside(true);
        alert.setPositiveButton(R.string.button_ok, new VideoRetryClickListener(this,alert));
        alert.setNegativeButton(R.string.cancel, new VideoDismissClickListener(this,alert));
        alert.show();
    }
    public ItemViewVideoModeBase(Context context) {
        super(context);
    }

    public ItemViewVideoModeBase(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ItemViewVideoModeBase(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public ItemViewVideoModeBase(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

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



        // The ternary binds looser than ||. So the name shows whenever there is no previous
        // message or the time header is shown; otherwise it shows only when the direction
        // (getType) differs from the previous message.
        final boolean validName = prevMessage == null || validTime ? true : message.getType() != prevMessage.getType();
        //group chat
        boolean validIdentify = message.getChatType() == Message.MESSAGE_CHAT_TYPE_GROUP && prevMessage != null ?
                (TextUtils.isEmpty(prevMessage.getFromId()) ? false
                        : (message.getFromId().equals(prevMessage.getFromId())) ? validName : true)
                : validName;

        //video type
        if (prevMessage != null && (message.getContentType() != 261 && prevMessage.getContentType() == 261)) {
            validIdentify = true;
        }

        //show
        if (validIdentify) {
            //user name show
            userNameView.setVisibility(View.VISIBLE);
            // Received single-chat messages use the remote user's display name, and other received
            // messages use the sender id's name. Sent messages use a string resource. A colon is
            // appended, the result is wrapped in a colored font tag and parsed back with
            // Html.fromHtml. UserCache.getUser must return non-null here.
            String userName = "";
            //received type
            if (message.getType() == Message.MESSAGE_TYPE_RECV) {
                //single chat
                if (message.getChatType() == Message.MESSAGE_CHAT_TYPE_SINGLE) {
                    userName = UserCache.getInstance().getUser(message.getRemoteId()).getDisplayName() + ":";
                    userName = SpanUtil.colorFontTag(userName, "#572EB3");
                }
                //other chat
                else {
                    userName = UserCache.getInstance().getUser(message.getFromId()).getDisplayName() + ":";
                    userName = SpanUtil.colorFontTag(userName, "#572EB3");
                }
            }
            //send type
            else {
                userName = getContext().getString(R.string.video_message_user_name_exhibition) + ":";
                userName = SpanUtil.colorFontTag(userName, "#00D8A3");
            }
            userNameView.setText(Html.fromHtml(userName));
            //margin
            marginView.setVisibility(View.VISIBLE);
            //wrapper
            userWrapView.setVisibility(View.VISIBLE);

        } else {
            //user name hide
            userNameView.setVisibility(View.GONE);
            //margin
            marginView.setVisibility(View.GONE);
            //wrapper
            userWrapView.setVisibility(View.GONE);
        }


        //message type
        if (message.getType() == Message.MESSAGE_TYPE_RECV) {
            //rec
            lineView.setBackgroundResource(R.color.video_message_meta_line_rec);
            // Both lines get the received color here and the sent color in the other branch, so
            // recycled rows never keep the wrong one.
            lineView2.setBackgroundResource(R.color.video_message_meta_line_rec);
        } else {
            lineView.setBackgroundResource(R.color.video_message_meta_line);
            lineView2.setBackgroundResource(R.color.video_message_meta_line);
        }

        //fail stat
        if (message.getStatus() == Message.STATUS_S_FAIL) {
            sendFailView.setVisibility(View.VISIBLE);
        } else {
            sendFailView.setVisibility(View.GONE);
        }


        // While bindContent runs, the message field still holds the previously bound message, so
        // subclasses must use the parameter.
        bindContent(message);
        this.message = message;
        //bg
        messageContentView.setBackgroundResource(R.drawable.msg_meta_bg);

    }

    /**
     * 实现各自的bind
     * @param message 消息对象
     */
    @Override
    public void bindContent(Message message) {

    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Applied after super.onFinishInflate, on every inflation.
        setBackgroundColor(getResources().getColor(R.color.conversation_background));
    }


    final void runInBackground() {
        // The runnable is given this view; the work runs on whatever executor
        // ThreadPools.getMainPool returns.
        ThreadPools.getMainPool().execute(new ResendVideoRunnable(this));
    }
}
