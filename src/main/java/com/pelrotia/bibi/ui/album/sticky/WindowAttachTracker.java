package com.pelrotia.bibi.ui.album.sticky;

/**
 * Tracks whether the grid's window has stayed attached and focused since the
 * attach count was last recorded.
 */
class WindowAttachTracker {
    /**
     * The grid whose window state is sampled. Snapshots and checks both read this one view.
     */
    final StickyGridHeadersGridView gridView;
    private int lastAttachCount;

    WindowAttachTracker(StickyGridHeadersGridView gridView) {
        this.gridView = gridView;
    }

    /**
     * Records the current window attach count, use this as a new "base event" to compare
     * against.
     */
    public void recordAttachCount() {
        // Each detach and reattach raises the view's attach count, so a later mismatch means the
        // window went away and came back since this snapshot.
        lastAttachCount = gridView.getWindowAttachCount();
    }

    /**
     * Returns true if the grid's window has focus and the window attach count has not changed
     * since {@link #recordAttachCount()} was last called.
     * @return true if window is stable.
     */
    public boolean isWindowStable() {
        // Both checks are needed: focus alone would not reveal a detach and reattach that happened
        // after the snapshot.
        return  gridView.hasWindowFocus() &&
                gridView.getWindowAttachCount() == lastAttachCount;
    }
}
