/*
 * Forwards taps on the bound root view to the sticker chooser's rootClick. The ButterKnife base
 * class filters rapid repeat clicks before doClick runs.
 */
package com.pelrotia.bibi.ui.emotion;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class StickerRootClickListener extends DebouncingOnClickListener {
    final FragmentStickerChoose$$ViewBinder binder;
    final  FragmentStickerChoose chooser;

    StickerRootClickListener(FragmentStickerChoose$$ViewBinder binder, final  FragmentStickerChoose chooser) {
        this.binder = binder;
        this.chooser = chooser;
    }

    @Override
    public void doClick(  View view) {
        chooser.rootClick();
    }
}
