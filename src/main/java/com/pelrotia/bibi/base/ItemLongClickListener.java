/*
 * Maps a long-pressed list row to its adapter item by removing header rows from the position. The
 * fragment's canItemClick then decides whether the long click is consumed, and it receives the
 * adjusted index.
 */
package com.pelrotia.bibi.base;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

class ItemLongClickListener implements AdapterView.OnItemLongClickListener {
    final PagedListFragment fragment;

    ItemLongClickListener(PagedListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
        int headerCount = fragment.listView.getHeaderViewsCount();

        // Returns false, leaving the long click unconsumed, when there is no adapter or the row
        // lies past the last item, as a footer does.
        if (fragment.adapter == null || position - headerCount >= fragment.adapter.getCount()) {
            return false;
        }

        Object item = fragment.adapter.getItem(position - headerCount);

        return fragment.canItemClick((ListView) parent, view, position - headerCount, item);
    }
}
