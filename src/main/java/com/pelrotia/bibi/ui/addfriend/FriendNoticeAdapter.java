/*
 * List adapter for the add-friend notice conversations. Each row inflates
 * item_view_add_friend_notice and passes its Conversation to that view's bind.
 */
package com.pelrotia.bibi.ui.addfriend;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.i.core.ui.BaseListAdapter;
import com.talvetra.model.Conversation;
import com.pelrotia.bibi.R;

class FriendNoticeAdapter extends BaseListAdapter<Conversation> {
    final FragmentAddFriendNotice notice;

    FriendNoticeAdapter(FragmentAddFriendNotice notice, Context context) {
        super(context);
        this.notice = notice;
    }

    @Override
    public View newView(LayoutInflater layoutInflater, int position, final ViewGroup viewGroup) {
        // attachToRoot is false so the list attaches the row itself. bindView casts the row to
        // ItemViewAddFriendNotice, so the layout's root must be of that type.
        return layoutInflater.inflate(R.layout.item_view_add_friend_notice, viewGroup, false);
    }

    @Override
    public void bindView(Conversation data, int position, View view) {
        ((ItemViewAddFriendNotice) view).bind(data);
    }
}
