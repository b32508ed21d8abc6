package com.pelrotia.bibi.ui.main.conversation;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import com.i.api.model.ChatGroup;
import com.talvetra.model.Conversation;
import com.talvetra.model.Message;
import com.pelrotia.bibi.R;
import com.pelrotia.bibi.base.view.BaseItemView;
import com.pelrotia.bibi.bitmap.DateUtils;
import com.pelrotia.bibi.system.cache.GroupCache;
import com.pelrotia.bibi.system.cache.UserCache;

/**
 * One conversation row shows the name, the time, and either an unread count or a status icon,
 * never both visible.
 */
public class ItemViewConversation extends BaseItemView<Conversation> {

    @Bind(R.id.time)
    TextView timeView;

    @Bind(R.id.name)
    TextView nameView;

    @Bind(R.id.unread_count)
    TextView unreadCountView;

    @Bind(R.id.status)
    ImageView statusImageView;

    public ItemViewConversation(Context context) {
        super(context);
    }

    public ItemViewConversation(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ItemViewConversation(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public ItemViewConversation(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public void bind(Conversation conversation) {
        // A null conversation leaves the row showing whatever it was last bound to.
        if (null != conversation) {
            // Chat type 0 reads the name from UserCache. Any other type is read as a group from
            // GroupCache.
            if (conversation.getChatType() == Message.MESSAGE_CHAT_TYPE_SINGLE) {
                nameView.setText(UserCache.getInstance().getUser(conversation.getRemoteId()).getDisplayName());
            } else {
                ChatGroup group = GroupCache.getInstance().getGroup(conversation.getRemoteId());
                nameView.setText(group.getGroupName());
            }
            timeView.setText(DateUtils.formatTime(conversation.getLastUpdateTime()));
            int unreadCount = conversation.getUnreadCount();

            // Unread media takes priority: the photo icon is shown and the count is hidden even
            // when unreadCount is nonzero.
            if (conversation.getUnreadMediaCount() > 0) {
                unreadCountView.setText(unreadCount + "");
                unreadCountView.setVisibility(GONE);
                statusImageView.setVisibility(VISIBLE);
                statusImageView.setBackgroundResource(R.drawable.icon_photo_new);
                return;
            }
            if (unreadCount > 0) {
                // Counts above 99 are shown as "99", e.g. 150 unread displays "99".
                if (unreadCount > 99) {
                    unreadCountView.setText("99");
                } else {
                    unreadCountView.setText(unreadCount + "");
                }
                statusImageView.setVisibility(GONE);
                unreadCountView.setVisibility(VISIBLE);
            } else {
                unreadCountView.setVisibility(GONE);
                statusImageView.setVisibility(VISIBLE);
                // States 6, 7 and 8 all show the failed icon. States not listed keep the
                // background set by an earlier bind.
                if (conversation.getChatType() == Message.MESSAGE_CHAT_TYPE_SINGLE) {
                    if (conversation.getLastMessageState() == 2) {
                        statusImageView.setBackgroundResource(R.drawable.chat_msg_status_readed);
                    } else if (conversation.getLastMessageState() == 4) {
                        statusImageView.setBackgroundResource(R.drawable.chat_msg_status_delivered);
                    } else if (conversation.getLastMessageState() == 5) {
                        statusImageView.setBackgroundResource(R.drawable.chat_msg_status_replyed);
                    } else if (conversation.getLastMessageState() == 3) {
                        statusImageView.setBackgroundResource(R.drawable.chat_msg_status_read);
                    } else if (conversation.getLastMessageState() == 8
                            || conversation.getLastMessageState() == 7) {
                        statusImageView.setBackgroundResource(R.drawable.chat_msg_status_failed);
                    } else if (conversation.getLastMessageState() == 6) {
                        statusImageView.setBackgroundResource(R.drawable.chat_msg_status_failed);
                    }
                } else if (conversation.getChatType() == Message.MESSAGE_CHAT_TYPE_GROUP) {
                    statusImageView.setVisibility(VISIBLE);
                    if (conversation.getLastMessageState() == 2) {
                        statusImageView.setBackgroundResource(R.drawable.chat_msg_status_readed);
                    } else if (conversation.getLastMessageState() == 4) {
                        statusImageView.setBackgroundResource(R.drawable.chat_msg_status_delivered);
                    } else if (conversation.getLastMessageState() == 3) {
                        statusImageView.setBackgroundResource(R.drawable.chat_msg_status_read);
                    } else if (conversation.getLastMessageState() == 6) {
                        statusImageView.setBackgroundResource(R.drawable.chat_msg_status_failed);
                    } else {
                        statusImageView.setBackgroundResource(R.drawable.chat_msg_status_failed);
                    }
                }
            }
        }
    }
}
