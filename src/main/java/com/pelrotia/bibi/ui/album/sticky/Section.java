/*
 * Records where one section starts in the adapter's item order and how many items it holds. The
 * count starts at zero and grows by one on each addItem call.
 */
package com.pelrotia.bibi.ui.album.sticky;

class Section {
    final SectionIndexAdapter owner;
    private int firstPosition;
    private int itemCount;
    public Section(SectionIndexAdapter owner, int firstPosition) {
        this.owner = owner;
        this.firstPosition = firstPosition;
        this.itemCount = 0;
    }

    public int getItemCount() {
        return itemCount;
    }

    public int getFirstPosition() {
        return firstPosition;
    }

    public void addItem() {
        itemCount++;
    }
}
