package com.pelrotia.bibi.ui.album.sticky;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;

/**
 * Implement this interface to signal your adapter supports "sections".
 */
public interface SectionedListAdapter extends ListAdapter {

    /**
     * Returns the "section id" of an item based on its position. Items with the same
     * section id are grouped into the same section.
     *
     * @param position the position to return the section id for.
     * @return the section identifier.
     */
    long getSectionId(int position);

    /**
     * Returns the header view for the section of the item at the given position.
     *
     * @param position the position of the first item of the section.
     * @param convertView a view that might be recycled.
     * @param parent the parent viewgroup.
     * @return the view for the header.
     */
    View getSectionView(int position, View convertView, ViewGroup parent);
}
