/*
 * Draws one section row of the friend list. bind writes the FriendGroup's name into the pinyin
 * header and refills the flow layout with one ItemViewUser per member, each given a
 * ConversationClickListener for that member's Conversation. The fields are bound by Butter Knife
 * in onFinishInflate, so bind needs a view inflated from XML.
 */
package com.pelrotia.bibi.ui.main.friends;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.i.api.model.User;
import com.i.core.ui.flow.FlowLayout;
import com.talvetra.model.Conversation;
import com.pelrotia.bibi.R;
import com.pelrotia.bibi.base.view.BaseItemView;

public class ItemViewFriends extends BaseItemView<FriendGroup> {
    @Bind(R.id.item_flow)
    FlowLayout flowLayout;
    @Bind(R.id.pinyin)
    TextView pinyinView;

    public ItemViewFriends(Context context) {
        super(context);
    }

    public ItemViewFriends(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ItemViewFriends(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public ItemViewFriends(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public void bind(FriendGroup data) {
        this.pinyinView.setText(data.getName());
        // A reused row still holds the previous group's users, so clearing first stops them from
        // piling up. Members are added in list order.
        if (this.flowLayout.getChildCount() > 0) {
            this.flowLayout.removeAllViews();
        }
        for (User user : data.getUsers()) {
            ItemViewUser itemViewUser = (ItemViewUser) inflate(getContext(), R.layout.item_view_user, null);
            this.flowLayout.addView(itemViewUser);
            // The Conversation is looked up again for each member on every bind.
            Conversation con = Conversation.getConversationWithUser(user);
            itemViewUser.setOnClickListener(new ConversationClickListener(this, con));
            itemViewUser.bindUser(user);
        }
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Binding comes after super.onFinishInflate, when the child views from the XML exist.
        ButterKnife.bind(this);
    }
}
