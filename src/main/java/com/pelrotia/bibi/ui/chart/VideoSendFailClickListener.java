/*
 * Debounced click handler built on ButterKnife's DebouncingOnClickListener; each accepted tap on a
 * video item's send-failure indicator calls ItemViewVideoModeBase.sendFailTap.
 */
package com.pelrotia.bibi.ui.chart;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class VideoSendFailClickListener extends DebouncingOnClickListener{
        final ItemViewVideoModeBase$$ViewBinder binder;
        final ItemViewVideoModeBase base;

        VideoSendFailClickListener(ItemViewVideoModeBase$$ViewBinder binder, ItemViewVideoModeBase base) {
            this.binder = binder;
            this.base = base;
        }

        @Override
        public void doClick(View view) {
            base.sendFailTap();
        }
    }
