package com.pelrotia.bibi.ui.album.sticky;

import android.widget.TextView;

/**
 * Cached in an item view's tag so recycled item views skip findViewById.
 */
public class ItemViewHolder {

    public TextView textView; //this is populated by the adapter.
    final HeaderArrayAdapter owner;

    protected  ItemViewHolder(HeaderArrayAdapter owner) {
        this.owner = owner;
    }
}
