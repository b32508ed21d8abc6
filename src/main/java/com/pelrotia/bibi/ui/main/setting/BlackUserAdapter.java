/*
 * Turns a list of blocked User records into rows for ActivitySettingBlackUsers. Each row is
 * inflated from listitem_black_user and filled through ItemViewBlackUser.bindUser. Its delete icon
 * gets a BlackUserRemoveListener, which asks the activity to confirm unblocking that user.
 */
package com.pelrotia.bibi.ui.main.setting;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.i.api.model.User;
import com.i.core.ui.BaseListAdapter;
import com.pelrotia.bibi.R;

class BlackUserAdapter extends BaseListAdapter<User> {
    final ActivitySettingBlackUsers activity;

    BlackUserAdapter(ActivitySettingBlackUsers activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public View newView(LayoutInflater inflater, int position, ViewGroup parent) {
        return inflater.inflate(R.layout.listitem_black_user, parent, false);
    }

    @Override
    public void bindView(User user, int position, View view) {
        ItemViewBlackUser itemView = (ItemViewBlackUser) view;
        itemView.bindUser(user);

        View img_btn_user_del_icon = view.findViewById(R.id.img_btn_user_del_icon);
        // A fresh listener is attached on every bind, so a reused row view never keeps the user or
        // position of the item it showed before.
        img_btn_user_del_icon.setOnClickListener(new BlackUserRemoveListener(this, user, position));
    }
}
