/*
 * Debounced click binding that forwards a tap on the mobile input screen to its pactClick method.
 * The debouncing base class drops taps repeated in quick succession.
 */
package com.pelrotia.bibi.ui.author;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class PactClickListener extends DebouncingOnClickListener {

    final ActivityMobileInput$$ViewBinder binder;
    final ActivityMobileInput activity;

    PactClickListener(ActivityMobileInput$$ViewBinder binder, ActivityMobileInput activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.pactClick();
    }
}
