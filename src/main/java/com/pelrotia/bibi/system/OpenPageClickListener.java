/*
 * Click handler for action popups: any click passes the stored URL to AppRouter.openUrl with a
 * PUSH_IN transition, whichever view was clicked.
 */
package com.pelrotia.bibi.system;

import android.view.View;

import com.media.core.utils.TransitionType;

class OpenPageClickListener implements View.OnClickListener {
    final ToastManager outer;
    final String url;

    OpenPageClickListener(ToastManager outer, String url) {
        this.outer = outer;
        this.url = url;
    }

    @Override
    public void onClick(View v) {
        AppRouter.openUrl(this.url, TransitionType.PUSH_IN);
    }
}
