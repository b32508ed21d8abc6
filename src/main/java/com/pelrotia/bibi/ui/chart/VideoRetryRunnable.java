/*
 * Wraps the video item's runInBackground call, reached through the retry listener, so it can be
 * submitted to a thread pool.
 */
package com.pelrotia.bibi.ui.chart;

class VideoRetryRunnable implements Runnable{
        final VideoRetryClickListener parent;

        VideoRetryRunnable(VideoRetryClickListener parent) {
            this.parent = parent;
        }
        @Override
        public void run() {
            parent.base.runInBackground();
        }
    }
