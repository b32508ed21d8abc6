/*
 * Long-click handler that starts a video meeting on the registrar's chat with the arguments 0 and
 * an empty string. It returns true, so the click is consumed.
 */
package com.pelrotia.bibi.ui.chart;

import android.view.View;

class LongClickListener implements View.OnLongClickListener {

    final LongClickRegistrar registrar;

    LongClickListener(LongClickRegistrar longClickRegistrar) {
        this.registrar = longClickRegistrar;
    }

    @Override
    public boolean onLongClick(View v) {
        registrar.chat.startVideoMeeting(0, "");
        return true;
    }

}
