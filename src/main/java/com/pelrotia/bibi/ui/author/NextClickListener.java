/*
 * Forwards taps on the verify code screen's next control to its nextClick, with ButterKnife's
 * debouncing dropping taps that arrive in quick succession.
 */
package com.pelrotia.bibi.ui.author;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class NextClickListener extends DebouncingOnClickListener {
    final ActivityVerifyCode$$ViewBinder binder;
    final ActivityVerifyCode activity;

    NextClickListener(ActivityVerifyCode$$ViewBinder binder, ActivityVerifyCode activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.nextClick();
    }
}
