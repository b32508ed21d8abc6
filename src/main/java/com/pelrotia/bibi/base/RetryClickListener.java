/*
 * A click on the view this listener is set on calls the fragment's refresh, the same as
 * RefreshClickListener does.
 */
package com.pelrotia.bibi.base;

import android.view.View;

class RetryClickListener implements View.OnClickListener {
    final PagedListFragment fragment;

    RetryClickListener(PagedListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.refresh();
    }
}
