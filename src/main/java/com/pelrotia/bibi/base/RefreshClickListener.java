/*
 * A click on the view this listener is set on calls the fragment's refresh, with no checks of its
 * own.
 */
package com.pelrotia.bibi.base;

import android.view.View;

class RefreshClickListener implements View.OnClickListener {
    final PagedListFragment fragment;

    RefreshClickListener(PagedListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.refresh();

    }
}
