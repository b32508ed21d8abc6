/*
 * Adapts a plain ListAdapter, or null, to the sticky-header adapter contract: it reports zero
 * headers and zero items per section and passes item calls through. An AdapterDataObserver
 * registered on the wrapped adapter relays its change events to this adapter's listeners. A null
 * wrapped adapter gives a count of zero, null items, one view type and no stable ids.
 */
package com.pelrotia.bibi.ui.album.sticky;

import android.database.DataSetObserver;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListAdapter;

/**
 * Wraps a plain ListAdapter as a sticky header adapter that has no headers.
 */
public class WrappedListAdapter extends BaseAdapter implements StickyAdapterSupport {

    private ListAdapter wrappedAdapter;
    private DataSetObserver observer;

    public WrappedListAdapter(ListAdapter wrappedAdapter) {
        this.observer = new AdapterDataObserver(this);
        this.wrappedAdapter = wrappedAdapter;
        // Registration is skipped for null, so no events are relayed in that case.
        if (wrappedAdapter != null) {
            wrappedAdapter.registerDataSetObserver(observer);
        }
    }

    @Override
    public int getCount() {
        return wrappedAdapter == null ? 0 : wrappedAdapter.getCount();
    }

    @Override
    public int getItemCountInSection(int position) {
        return 0;
    }

    @Override
    public View getHeaderView(int position, View convertView, ViewGroup parent) {
        return null;
    }

    @Override
    public Object getItem(int position) {
        return wrappedAdapter == null ? null : wrappedAdapter.getItem(position);
    }

    @Override
    public long getItemId(int position) {
        return wrappedAdapter.getItemId(position);
    }

    @Override
    public int getItemViewType(int position) {
        return wrappedAdapter.getItemViewType(position);
    }

    @Override
    public int getHeaderCount() {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return wrappedAdapter.getView(position, convertView, parent);
    }

    @Override
    public int getViewTypeCount() {
        // Returns one when nothing is wrapped, because a ListView rejects an adapter whose view
        // type count is below one.
        return wrappedAdapter == null ? 1 : wrappedAdapter.getViewTypeCount();
    }

    @Override
    public boolean hasStableIds() {
        return wrappedAdapter != null && wrappedAdapter.hasStableIds();
    }
}
