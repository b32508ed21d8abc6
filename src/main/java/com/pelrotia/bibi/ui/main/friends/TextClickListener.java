/*
 * Debounced click handler that forwards to FragmentSearchLocalFriends.textClick, so a quick second
 * tap is dropped until the first click has been handled.
 */
package com.pelrotia.bibi.ui.main.friends;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class TextClickListener extends DebouncingOnClickListener {

    final FragmentSearchLocalFriends$$ViewBinder binder;

    final FragmentSearchLocalFriends fragment;

    TextClickListener(FragmentSearchLocalFriends$$ViewBinder binder, FragmentSearchLocalFriends fragment){
        this.binder = binder;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View p0) {
        fragment.textClick();
    }
}
