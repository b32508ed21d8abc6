/*
 * Task that asks MessageMediaManager to load the viewer's message media, passing the viewer as the
 * target.
 */
package com.pelrotia.bibi.ui.chart;

import com.pelrotia.bibi.system.MessageMediaManager;

class ShowMediaRunnable implements Runnable {
    final ActivityMediaViewer viewer;

    ShowMediaRunnable(ActivityMediaViewer viewer) {
        this.viewer = viewer;
    }
    @Override
    public void run() {
        MessageMediaManager.getInstance().loadMedia(viewer.message, viewer);
    }
}
