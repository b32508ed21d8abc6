/*
 * Tells the fragment's list view that it can take focus, once the runnable runs.
 */
package com.pelrotia.bibi.base;

class FocusListRunnable implements Runnable {
    final PagedListFragment fragment;

    FocusListRunnable(PagedListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        fragment.listView.focusableViewAvailable(fragment.listView);
    }
}
