package com.pelrotia.bibi.system;

/**
 * Runs on the UI thread and dismisses the loading dialog if one is still there.
 */
class DialogHideTask implements Runnable {
    final ToastManager outer;

    DialogHideTask(ToastManager outer) {
        this.outer = outer;
    }

    @Override
    public void run() {
        if (outer.dialog != null && outer.dialog.isShowing()) {
            outer.dialog.dismiss();
        }
    }
}
