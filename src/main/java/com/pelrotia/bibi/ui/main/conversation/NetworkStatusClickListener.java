/*
 * Click listener for the network status view that forwards the click to the fragment's
 * viewNetworkStatusClick. Because it extends DebouncingOnClickListener, taps that arrive in quick
 * succession result in a single doClick.
 */
package com.pelrotia.bibi.ui.main.conversation;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class NetworkStatusClickListener extends DebouncingOnClickListener {
    private final FragmentConversation$$ViewBinder binder;
    private final FragmentConversation              fragment;

    NetworkStatusClickListener(FragmentConversation$$ViewBinder binder, FragmentConversation fragment) {
        this.binder = binder;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View v) {
        fragment.viewNetworkStatusClick();
    }
}
