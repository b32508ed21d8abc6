/*
 * Debounced click binding on the user edit screen that calls chooseFemale. The debouncing base
 * class drops taps that come in quick succession.
 */
package com.pelrotia.bibi.ui.author;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class UserEditFemaleClick extends DebouncingOnClickListener {
    final ActivityUserEdit$$ViewBinder binder;
    final ActivityUserEdit activity;

    UserEditFemaleClick(ActivityUserEdit$$ViewBinder binder, ActivityUserEdit activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.chooseFemale();
    }
}
