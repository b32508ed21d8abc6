/*
 * Turns a swipe-down gesture into a full reload of the fragment's data loader; the swipe layout
 * shows the spinner on its own.
 */
package com.pelrotia.bibi.base;

import android.support.v4.widget.SwipeRefreshLayout;

class SwipeRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    final PagedListFragment fragment;

    SwipeRefreshListener(PagedListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh() {
        fragment.dataLoader.startReload();
    }
}
