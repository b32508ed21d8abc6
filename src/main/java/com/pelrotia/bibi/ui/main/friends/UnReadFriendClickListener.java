/*
 * Debounced click handler that ItemViewFriendsHeader$$ViewBinder attaches to layoutUnRead; it
 * calls addUnReadFriendClick, which opens the same add-friend screen as the plain button.
 */
package com.pelrotia.bibi.ui.main.friends;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class UnReadFriendClickListener extends DebouncingOnClickListener {

    final ItemViewFriendsHeader$$ViewBinder binder;

    final ItemViewFriendsHeader header;

    UnReadFriendClickListener(ItemViewFriendsHeader$$ViewBinder binder, ItemViewFriendsHeader header){
        this.binder = binder;
        this.header = header;
    }

    @Override
    public void doClick(View p0) {
        header.addUnReadFriendClick();
    }
}
