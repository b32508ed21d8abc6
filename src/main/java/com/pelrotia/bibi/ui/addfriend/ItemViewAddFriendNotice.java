/*
 * Row view for one friend-notice conversation. It looks up the remote user in UserCache, shows
 * that user's name and a line saying which phone-book contact they came from, and shows a marker
 * while the conversation has unread messages.
 */
package com.pelrotia.bibi.ui.addfriend;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;

import com.i.api.model.User;
import com.talvetra.model.Conversation;
import com.pelrotia.bibi.R;
import com.pelrotia.bibi.base.view.BaseItemView;
import com.pelrotia.bibi.model.ContactUser;
import com.pelrotia.bibi.system.cache.UserCache;

public class ItemViewAddFriendNotice extends BaseItemView<Conversation> {

    @Bind(R.id.desc)
    TextView descView;

    @Bind(R.id.name)
    TextView nameView;

    @Bind(R.id.view_round)
    View roundView;

    public ItemViewAddFriendNotice(Context context) {
        super(context);
    }

    public ItemViewAddFriendNotice(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ItemViewAddFriendNotice(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public ItemViewAddFriendNotice(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public void bind(Conversation data) {
        data.getLastMessage();
        // Precondition: the conversation's remote user must already be in UserCache, because its
        // fields are read straight away.
        User user = UserCache.getInstance().getUser(data.getRemoteId());
        nameView.setText(user.getDisplayName());
        ContactUser contactUser = UserCache.getInstance().getContact(user.getContactId());
        // When no contact is cached, the plain from_phone_book text is shown; otherwise
        // from_phone_book_from is formatted with the contact's name.
        if (contactUser == null) {
            descView.setText(R.string.from_phone_book);
        } else {
            descView.setText(String.format(getResources().getString(R.string.from_phone_book_from), contactUser.getContactName()));
        }
        // An unread count above zero shows the round marker and any other count hides it, which
        // also resets a recycled row.
        if (data.getUnreadCount() > 0) {
            roundView.setVisibility(View.VISIBLE);
        } else {
            roundView.setVisibility(View.GONE);
        }
    }
}
