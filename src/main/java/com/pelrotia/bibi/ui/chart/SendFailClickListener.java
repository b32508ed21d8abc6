/*
 * Debounced click handler built on ButterKnife's DebouncingOnClickListener; each accepted tap on a
 * message item's send-failure indicator calls ItemViewMessage.sendFailTap.
 */
package com.pelrotia.bibi.ui.chart;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SendFailClickListener extends DebouncingOnClickListener {
        final ItemViewMessage$$ViewBinder binder;
        final ItemViewMessage message;

        SendFailClickListener(ItemViewMessage$$ViewBinder binder, ItemViewMessage message) {
            this.binder = binder;
            this.message = message;
        }
        @Override
        public void doClick(View view) {
            message.sendFailTap();
        }
    }
