package com.pelrotia.bibi.ui.album.sticky;

import android.database.DataSetObserver;

/**
 * Implementation of {@link DataSetObserver} that results in the {@link SectionIndexAdapter}'s
 * section positions being rebuilt when the data set changes.
 */
final class SectionAdapterObserver extends DataSetObserver {

    final SectionIndexAdapter owner;

    SectionAdapterObserver(SectionIndexAdapter owner) {
        this.owner = owner;
    }

    @Override
    public void onChanged() {
        // Sections are rebuilt before observers are notified, so observers that query header
        // counts see the new layout, not the old one.
        owner.sections = owner.buildSections(owner.sectionSource);
        owner.notifyDataSetChanged();
    }

    @Override
    public void onInvalidated() {
        owner.sections = owner.buildSections(owner.sectionSource);
        owner.notifyDataSetInvalidated();
    }
}
