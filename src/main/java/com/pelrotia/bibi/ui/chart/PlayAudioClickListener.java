/*
 * Debounced click handler built on ButterKnife's DebouncingOnClickListener; each accepted tap on
 * an audio bubble's play control calls ItemViewAudioContent.playAudio.
 */
package com.pelrotia.bibi.ui.chart;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class PlayAudioClickListener extends DebouncingOnClickListener {
        final ItemViewAudioContent$$ViewBinder binder;
        final ItemViewAudioContent content;

        PlayAudioClickListener(ItemViewAudioContent$$ViewBinder binder, ItemViewAudioContent content) {
            this.binder = binder;
            this.content = content;
        }

        @Override
        public void doClick(View view) {
            content.playAudio();
        }
    }
