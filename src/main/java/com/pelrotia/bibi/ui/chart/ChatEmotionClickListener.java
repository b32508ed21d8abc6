/*
 * Forwards a debounced click to FragmentChat's emotion button handling. DebouncingOnClickListener
 * filters out repeat clicks that arrive too quickly before doClick runs.
 */
package com.pelrotia.bibi.ui.chart;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ChatEmotionClickListener extends DebouncingOnClickListener {
    private final FragmentChat$$ViewBinder binder;
    private final FragmentChat chat;

    ChatEmotionClickListener(FragmentChat$$ViewBinder finder, FragmentChat chat) {
        this.binder = finder;
        this.chat = chat;
    }

    @Override
    public void doClick(View p0) {
        chat.emotionBtnClick();
    }
}
