/*
 * Debounced click binding on the user edit screen that calls chooseMale. The debouncing base class
 * drops taps that come in quick succession.
 */
package com.pelrotia.bibi.ui.author;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class UserEditMaleClick extends DebouncingOnClickListener {
    final ActivityUserEdit$$ViewBinder binder;
    final ActivityUserEdit activity;

    UserEditMaleClick(ActivityUserEdit$$ViewBinder binder, ActivityUserEdit activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.chooseMale();
    }
}
