package com.pelrotia.bibi.system;

import android.view.KeyEvent;
import android.view.View;

/**
 * The back key closes the action popup.
 */
class ToastBackKeyListener implements View.OnKeyListener {
    final ToastManager outer;

    ToastBackKeyListener(ToastManager outer) {
        this.outer = outer;
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && outer.popupWindow != null && outer.popupWindow.isShowing()) {
            outer.popupWindow.dismiss();
            return true;
        }
        return false;
    }
}
