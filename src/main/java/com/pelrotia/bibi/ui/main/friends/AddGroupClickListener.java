/*
 * Debounced click handler that ItemViewFriendsHeader$$ViewBinder attaches to the addGroup view; it
 * calls addGroupClick, which opens the group list with a push-in transition.
 */
package com.pelrotia.bibi.ui.main.friends;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class AddGroupClickListener extends DebouncingOnClickListener {
    final ItemViewFriendsHeader$$ViewBinder binder;

    final ItemViewFriendsHeader header;

    AddGroupClickListener(ItemViewFriendsHeader$$ViewBinder binder, ItemViewFriendsHeader header){
        this.binder = binder;
        this.header = header;
    }

    @Override
    public void doClick(View p0) {
        header.addGroupClick();
    }
}
