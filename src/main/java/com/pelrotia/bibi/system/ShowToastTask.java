/*
 * Runnable that ToastManager posts to the UI thread to show one BibiToast in place of any toast
 * still on screen.
 */
package com.pelrotia.bibi.system;

import com.pelrotia.bibi.BApplication;
import com.pelrotia.bibi.view.BibiToast;

class ShowToastTask implements Runnable {
    final ToastManager outer;
    final CharSequence text;
    final int duration;

    ShowToastTask(ToastManager outer, CharSequence text, int duration) {
        this.outer = outer;
        this.text = text;
        this.duration = duration;
    }

    @Override
    public void run() {
        // Cancelling first keeps at most one of these toasts visible at a time.
        if (this.outer.bibiToast != null && this.outer.bibiToast.isShow()) {
            this.outer.bibiToast.cancel();
        }

        // Stored on the manager so its cancel() and later tasks can reach this toast.
        this.outer.bibiToast = BibiToast.makeText(BApplication.getAppContext(), this.text,
                this.duration);
        this.outer.bibiToast.show();
    }
}
