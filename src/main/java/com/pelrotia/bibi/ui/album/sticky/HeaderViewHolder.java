package com.pelrotia.bibi.ui.album.sticky;

import android.widget.TextView;

/**
 * Cached in a header view's tag so recycled header views skip findViewById.
 */
public class HeaderViewHolder {

    public TextView titleView; //this is populated by the adapter.
    final HeaderArrayAdapter owner;

    protected HeaderViewHolder(HeaderArrayAdapter owner) {
        this.owner = owner;
    }
}
