/*
 * Shows the refresh spinner, then starts a full reload of the fragment's data loader.
 */
package com.pelrotia.bibi.base;

class DelayedRefreshRunnable implements Runnable {
    final PagedListFragment fragment;

    DelayedRefreshRunnable(PagedListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {

        fragment.ptrLayout.setRefreshing(true);
        fragment.dataLoader.startReload();
    }
}
