package com.pelrotia.bibi.ui.chart;

/**
 * Callbacks for toggling an item's saved state and for cancelling its feedback animation.
 */
public interface SaveToggleListener {

    void onToggle();

    void onCancelAnimation();
}
