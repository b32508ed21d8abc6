/*
 * Forwards taps on the bound root view to the input fragment's rootClick. The ButterKnife base
 * class filters rapid repeat clicks before doClick runs.
 */
package com.pelrotia.bibi.ui.emotion;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class InputRootClickListener extends DebouncingOnClickListener {
    final FragmentEmotionInput$$ViewBinder binder;
    final  FragmentEmotionInput input;

    InputRootClickListener(FragmentEmotionInput$$ViewBinder binder, final  FragmentEmotionInput input) {
        this.binder = binder;
        this.input = input;
    }

    @Override
    public void doClick(  View view) {
        input.rootClick();
    }
}
