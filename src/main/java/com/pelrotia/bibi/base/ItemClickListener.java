package com.pelrotia.bibi.base;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

/**
 * Passes list clicks to the fragment with the adapter's item at that position.
 */
class ItemClickListener implements AdapterView.OnItemClickListener {

    final PagedListFragment fragment;

    ItemClickListener(PagedListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        int headerCount = fragment.listView.getHeaderViewsCount();

        int index = position - headerCount;

        // Ignores clicks when there is no adapter or the position is not on one of the adapter's items.
        if (fragment.adapter == null || index < 0 || index >= fragment.adapter.getCount()) {
            return;
        }

        Object item = fragment.adapter.getItem(index);

        fragment.onItemClicked((ListView) parent, view, position, item);

    }
}
