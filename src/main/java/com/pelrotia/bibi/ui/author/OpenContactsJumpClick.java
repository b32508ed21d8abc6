/*
 * Debounced click binding that forwards a tap on the open-contacts screen to its jumpoverClick
 * method. The debouncing base class drops taps repeated in quick succession.
 */
package com.pelrotia.bibi.ui.author;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class OpenContactsJumpClick extends DebouncingOnClickListener {
    final ActivityOpenContacts$$ViewBinder binder;
    final ActivityOpenContacts activity;

    OpenContactsJumpClick(ActivityOpenContacts$$ViewBinder binder, ActivityOpenContacts activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.jumpoverClick();
    }
}
