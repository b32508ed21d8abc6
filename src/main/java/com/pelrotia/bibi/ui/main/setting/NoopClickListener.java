/*
 * Click listener with an empty onClick, given to the test action toast as its action.
 */
package com.pelrotia.bibi.ui.main.setting;

import android.view.View;

class NoopClickListener implements View.OnClickListener {
    final DebugTestToastListener parent;

    NoopClickListener(DebugTestToastListener parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(View v) {

    }
}
