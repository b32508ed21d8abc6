/*
 * Forwards change and invalidation events from a wrapped adapter to its WrappedListAdapter owner,
 * so the wrapper's own listeners get the same notifications.
 */
package com.pelrotia.bibi.ui.album.sticky;

import android.database.DataSetObserver;

class AdapterDataObserver extends DataSetObserver {

    final WrappedListAdapter owner;

    AdapterDataObserver(WrappedListAdapter owner) {
        this.owner = owner;
    }

    @Override
    public void onChanged() {
        owner.notifyDataSetChanged();
    }

    @Override
    public void onInvalidated() {
        owner.notifyDataSetInvalidated();
    }
}
