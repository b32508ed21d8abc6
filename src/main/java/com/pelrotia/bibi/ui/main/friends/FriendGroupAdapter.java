/*
 * List adapter that shows each FriendGroup as one row: createView inflates item_view_friends
 * without attaching it to the parent, and bindView hands the group to that row.
 */
package com.pelrotia.bibi.ui.main.friends;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.i.core.ui.BaseListAdapter;
import com.pelrotia.bibi.R;

import java.util.List;

public class FriendGroupAdapter extends BaseListAdapter<FriendGroup>{

    public FriendGroupAdapter(Context context) {
        super(context);
    }

    public FriendGroupAdapter(Context context, List<FriendGroup> beans) {
        super(context, beans);
    }

    @Override
    public View createView(LayoutInflater inflater, int viewType, ViewGroup parent) {
        return inflater.inflate(R.layout.item_view_friends, parent, false);
    }

    @Override
    public void bindView(FriendGroup data, int posotion, View view) {
        // The cast holds only if item_view_friends has ItemViewFriends as its root view; otherwise
        // binding throws ClassCastException.
        ItemViewFriends itemViewFriends = (ItemViewFriends)view;
        itemViewFriends.bind(data);
    }
}
