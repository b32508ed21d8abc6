/*
 * Connects the auto-loading list's footer to the fragment: the empty-content footer comes from
 * createNoDataFooter, and the footer becoming visible triggers loadMore.
 */
package com.pelrotia.bibi.base;

import com.pelrotia.bibi.view.listview.AutoLoadListView;
import com.pelrotia.bibi.view.listview.NoticeFootView;

class FooterStateListenerImpl implements AutoLoadListView.FooterStateListener {
    final PagedListFragment fragment;

    FooterStateListenerImpl(PagedListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public NoticeFootView getEmptyContentFooter() {
        return fragment.createNoDataFooter();
    }

    @Override
    public void footViewVisible() {
        fragment.loadMore();
    }
}
