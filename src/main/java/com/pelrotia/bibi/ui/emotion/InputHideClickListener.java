/*
 * Forwards taps on the bound hide view to the input fragment's hideClick. The ButterKnife base
 * class filters rapid repeat clicks before doClick runs.
 */
package com.pelrotia.bibi.ui.emotion;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class InputHideClickListener extends DebouncingOnClickListener {
    final FragmentEmotionInput$$ViewBinder binder;
    final  FragmentEmotionInput input;

    InputHideClickListener(FragmentEmotionInput$$ViewBinder binder, final  FragmentEmotionInput input) {
        this.binder = binder;
        this.input = input;
    }

    @Override
    public void doClick(  View view) {
        input.hideClick();
    }
}
