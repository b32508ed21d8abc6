/*
 * Presents a SectionedListAdapter as a sticky-header adapter. Item queries such as count, item,
 * id, view and view types are passed straight to the source, and a header layer is added on top.
 * The section table is built at construction and rebuilt by a registered observer whenever the
 * source reports a change, before this adapter notifies its own listeners. A header position
 * indexes that table, and the header's view is the source's section view for the section's first
 * item.
 */
package com.pelrotia.bibi.ui.album.sticky;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * An adapter that groups the items of the underlying {@link SectionedListAdapter} into
 * sections by their section id, with one header per section.
 */
public class SectionIndexAdapter extends BaseAdapter implements StickyAdapterSupport {

    /**
     * Holds one entry per distinct section id, in order of first appearance; the observer replaces
     * the whole array on each change.
     */
    Section[] sections;

    SectionedListAdapter sectionSource; //delegate for sections.

    public SectionIndexAdapter(SectionedListAdapter sectionSource) {
        this.sectionSource = sectionSource;
        // With this registration, every later change in the source rebuilds the sections through
        // SectionAdapterObserver before this adapter's listeners are told.
        sectionSource.registerDataSetObserver(new SectionAdapterObserver(this));
        sections = buildSections(sectionSource);
    }

    @Override
    public int getCount() {
        return sectionSource.getCount();
    }

    @Override
    public int getHeaderCount() {
        return sections.length;
    }

    @Override
    public int getItemCountInSection(int sectionPosition) {
        return sections[sectionPosition].getItemCount();
    }

    @Override
    public View getHeaderView(int position, View convertView, ViewGroup parent) {
        // Maps a header index to the source position of the section's first item, which is the
        // position getSectionView renders.
        int sectionStartPosition = sections[position].getFirstPosition();
        View view = sectionSource.getSectionView(sectionStartPosition, convertView, parent);
        return view;
    }

    @Override
    public Object getItem(int position) {
        return sectionSource.getItem(position);
    }

    @Override
    public long getItemId(int position) {
        return sectionSource.getItemId(position);
    }

    @Override
    public int getItemViewType(int position) {
        return sectionSource.getItemViewType(position);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return sectionSource.getView(position, convertView, parent);
    }

    @Override
    public int getViewTypeCount() {
        return sectionSource.getViewTypeCount();
    }

    @Override
    public boolean hasStableIds() {
        return sectionSource.hasStableIds();
    }

    /**
     * Groups items through a map keyed by section id, so items that share an id join one section
     * even when they are not adjacent, and the section's first position is its earliest item. For
     * ids A, B, A at positions 0 to 2, the result is [A(first 0, count 2), B(first 1, count 1)].
     * An empty source gives an empty array.
     */
    protected Section[] buildSections(SectionedListAdapter sectionSource) {
        Map<Long, Section> sectionMap = new HashMap<Long, Section>();
        List<Section> sectionList = new ArrayList<Section>();

        for (int i = 0; i < sectionSource.getCount(); i++) {

            Long sectionId = sectionSource.getSectionId(i);
            Section section = sectionMap.get(sectionId);

            if (section == null) {
                section = new Section(this, i);
                sectionList.add(section);
            }

            section.addItem();
            sectionMap.put(sectionId, section);

        }
        return sectionList.toArray(new Section[sectionList.size()]);
    }
}
