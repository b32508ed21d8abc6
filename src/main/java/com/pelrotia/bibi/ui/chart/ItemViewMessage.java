/*
 * Lays out a single chat message row around content that subclasses supply through bindContent.
 * bindMessage compares the message with the one before it to decide whether to show a timestamp
 * and a sender label. It then colors the divider lines by direction, shows the failure icon and
 * binds the content, and for single chats it also sets up the swipe-to-save row. Save state and
 * the failure menu both act on currentMessage, which is set only after bindContent returns. The
 * bound views must be ready when onFinishInflate runs, since it installs the swipe listener right
 * away.
 */
package com.pelrotia.bibi.ui.chart;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.talvetra.bibi.remoting.protocol.BibiProtoApplication;
import com.talvetra.model.Message;
import com.i.core.reference.ThreadPools;
import com.media.core.utils.DensityUtils;
import com.media.core.utils.SpanUtil;
import com.pelrotia.bibi.R;
import com.pelrotia.bibi.base.b.ListDialogBuilder;
import com.pelrotia.bibi.bitmap.DateUtils;
import com.pelrotia.bibi.system.cache.UserCache;

public class ItemViewMessage extends ItemViewMessageBase {

    @Bind(R.id.swipe_layout)
    SwipeLayout swipeLayout;

    @Bind(R.id.bg_save_layout)
    RelativeLayout bgSaveLayout;

    @Bind(R.id.save_button)
    TextView saveButton;

    @Bind(R.id.stab_view)
    RelativeLayout stabView;

    @Bind(R.id.lineView)
    View lineView;

    @Bind(R.id.lineView2)
    View lineView2;


    @Bind(R.id.send_fail)
    ImageView sendFailView;


    @Bind(R.id.user_wrap_view)
    LinearLayout userWrapView;

    @Bind(R.id.user_name_view)
    TextView userNameView;

    @Bind(R.id.margin_view)
    View marginView;


    @Bind(R.id.message_time_view)
    TextView messageTimeView;

    @Bind(R.id.msg_lt_content)
    LinearLayout messageContentView;

    @Bind(R.id.save_state_image_view)
    ImageView saveStateImageView;

    /**
     * Converted from dp to pixels once per instance, when the field initializers run after the
     * superclass constructor.
     */
    int sideMargin = DensityUtils.dpToPx(getContext(), 30.0F);
    int innerMargin = DensityUtils.dpToPx(getContext(), 10.0F);

    @Override
    public void bindMessage(Message message, Message previousMessage) {
        boolean needTooltip = false;

        // showTime is written back onto the message, so once a timestamp has been shown for it,
        // later rebinds show it again whatever precedes it.
        if (!message.showTime) {
            if (previousMessage == null) {
                message.showTime = true;
                needTooltip = true;
            } else {
                if (previousMessage.isDecorateMessage()) {
                    message.showTime = true;
                    needTooltip = true;
                } else {
                    // more than five minutes after the previous message
                    if (message.getTime().getTime() - previousMessage.getTime().getTime() > 300000L) {
                        message.showTime = true;
                        needTooltip = true;
                    }
                }
            }
        } else {
            needTooltip = message.showTime;
        }

        if (needTooltip) {
            messageTimeView.setVisibility(VISIBLE);
            messageTimeView.setText(DateUtils.formatTime(message.getTime(), false));
        } else {
            messageTimeView.setVisibility(GONE);
        }

        boolean needUserName;


        // Initial sender-label rule: always at the start of the list or after a timestamp,
        // otherwise only when the direction changes or a run of Notice messages ends.
        if (previousMessage == null || needTooltip) {
            needUserName = true;
        } else {
            if (message.getType() != previousMessage.getType()) {
                needUserName = true;
            } else {
                if (previousMessage.getContentType() == BibiProtoApplication.MessageHeader.MessageType.Notice_VALUE) {
                    if (message.getContentType() != BibiProtoApplication.MessageHeader.MessageType.Notice_VALUE) {
                        needUserName = true;
                    } else {
                        needUserName = false;
                    }
                } else {
                    needUserName = false;
                }
            }
        }


        // Group chats override the result above: an empty previous sender hides the label even
        // when a timestamp is shown, and a change of sender or a shown timestamp forces it on.
        if (message.getChatType() == Message.MESSAGE_CHAT_TYPE_GROUP && previousMessage != null) {

            if (TextUtils.isEmpty(previousMessage.getFromId())) {
                needUserName = false;
            } else {
                if (!message.getFromId().equals(previousMessage.getFromId()) || needTooltip) {
                    needUserName = true;
                }
            }

        }


        // This rule runs last and can only turn the label on, when the previous message had
        // content type 261 and this one does not.
        if (previousMessage != null) {
            if (message.getContentType() != 261 && previousMessage.getContentType() == 261) {
                needUserName = true;
            }
        }


        if (needUserName) {
            userNameView.setVisibility(VISIBLE);
            String username = "";
            // Received messages use the display name from UserCache (the remote user in single
            // chats, the sender in groups), and sent messages use the message_color string. In
            // each case a colon is appended and the text is wrapped in a color font tag before
            // Html.fromHtml renders it.
            if (message.getType() == Message.MESSAGE_TYPE_RECV) {
                if (message.getChatType() == Message.MESSAGE_CHAT_TYPE_SINGLE) {
                    username = UserCache.getInstance().getUser(message.getRemoteId()).getDisplayName();
                    username = SpanUtil.colorFontTag(username + ":", "#572EB3");
                } else {
                    username = UserCache.getInstance().getUser(message.getFromId()).getDisplayName();
                    username = SpanUtil.colorFontTag(username + ":", "#572EB3");

                }
            } else {
                username = getContext().getString(R.string.message_color) + ":";
                username = SpanUtil.colorFontTag(username, "#00D8A3");

            }

            userNameView.setText(Html.fromHtml(username));
            marginView.setVisibility(VISIBLE);
            userWrapView.setVisibility(VISIBLE);
        } else {
            userNameView.setVisibility(GONE);
            marginView.setVisibility(GONE);
            userWrapView.setVisibility(GONE);
        }


        if (message.getType() == Message.MESSAGE_TYPE_RECV) {
            lineView.setBackgroundResource(R.color.chat_line_right);
            lineView2.setBackgroundResource(R.color.chat_line_right);
        } else {
            lineView.setBackgroundResource(R.color.chat_line_left);
            lineView2.setBackgroundResource(R.color.chat_line_left);

        }


        if (message.getStatus() == Message.STATUS_S_FAIL) {
            sendFailView.setVisibility(VISIBLE);
        } else {
            sendFailView.setVisibility(GONE);
        }

        // bindContent runs before currentMessage is updated, so subclass code called from it still
        // sees the previously bound message in that field.
        bindContent(message);
        currentMessage = message;

        // Only single chats get a closed swipe row and refreshed save visuals; updateSaveState
        // reads currentMessage, so it must follow the assignment above.
        if (message.getChatType() == Message.MESSAGE_CHAT_TYPE_SINGLE) {
            swipeLayout.opened = false;
            updateSaveState();

        } else {
            swipeLayout.opened = true;
        }
    }

    Message currentMessage;

    @Override
    public void bindContent(Message message) {
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        swipeLayout.setListener(new SaveToggleHandler(this));


    }

    Animation inAnimation;
    Animation outAnimation;

    boolean pendingShow;

    /**
     * Switches the save button label, colors and backgrounds between the saved and unsaved looks
     * based on currentMessage.isSaved(), so currentMessage must be non-null.
     */
    final void updateSaveState() {
        if (currentMessage.isSaved()) {
            saveStateImageView.setSelected(true);
            saveButton.setText("取消保存");
            saveButton.setTextColor(getResources().getColor(R.color.private_message_normal_color));
            bgSaveLayout.setBackgroundResource(R.color.item_message_bg);
            messageContentView.setBackgroundResource(R.color.message_bg_private);
        } else {
            saveStateImageView.setSelected(false);
            messageContentView.setBackgroundResource(R.color.bg_message);
            saveButton.setText("保存");
            saveButton.setTextColor(getResources().getColor(R.color.private_message_save_color));
            bgSaveLayout.setBackgroundResource(R.color.public_message_save_bg);

        }
    }

    @OnClick(R.id.send_fail)
    public void sendFailTap() {
        ListDialogBuilder builder = new ListDialogBuilder(getContext());
        builder.setOnItemClickListener(new MessageMenuItemClickListener(this, builder));
        builder.setItemsRes(R.array.message_fail_menu);
        builder.show();

    }


    /**
     * Submits a ResendMessageRunnable built with this row to the pool from
     * ThreadPools.getMainPool, rather than running it on the calling thread.
     */
    final void runInBackground() {

        ThreadPools.getMainPool().execute(new ResendMessageRunnable(this));

    }

    public ItemViewMessage(Context context) {
        super(context);
    }

    public ItemViewMessage(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ItemViewMessage(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public ItemViewMessage(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

}
