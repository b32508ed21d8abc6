package com.pelrotia.bibi.system;

import android.view.View;

/**
 * Tapping the action popup closes it, then runs the caller's listener.
 */
class ToastButtonClickListener implements View.OnClickListener {
    final ToastManager outer;
    final View.OnClickListener listener;

    ToastButtonClickListener(ToastManager outer, View.OnClickListener listener) {
        this.outer = outer;
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        if (outer.popupWindow != null) {
            outer.popupWindow.dismiss();
        }
        if (listener != null) {
            listener.onClick(v);
        }
    }
}
