/*
 * Wraps the message item's runInBackground call, reached through the menu listener, so it can be
 * submitted to a thread pool.
 */
package com.pelrotia.bibi.ui.chart;

class MessageMenuRunnable implements Runnable{
        final MessageMenuItemClickListener parent;

        MessageMenuRunnable(MessageMenuItemClickListener parent) {
            this.parent = parent;
        }
        @Override
        public void run() {
            parent.message.runInBackground();
        }
    }
