/*
 * Keeps the ItemViewUser row typed so the adapter binds it without casting itemView.
 */
package com.pelrotia.bibi.ui.group;

import android.support.v7.widget.RecyclerView;

class UserViewHolder extends RecyclerView.ViewHolder {
    public ItemViewUser userView;

    public UserViewHolder(ItemViewUser view) {
        super(view);
        this.userView = view;
    }
}
