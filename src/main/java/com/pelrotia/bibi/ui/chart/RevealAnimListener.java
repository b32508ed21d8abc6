package com.pelrotia.bibi.ui.chart;

import android.view.View;

/**
 * Callbacks b and c both make the host viewer's reveal frame visible; a and d do nothing.
 */
class RevealAnimListener implements io.codetail.a.h {
    final RevealOnPreDrawListener host;

    RevealAnimListener(RevealOnPreDrawListener host) {
        this.host = host;
    }
    @Override
    public void a() {
    }

    @Override
    public void b() {
        this.host.viewer.revealFrameLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void c() {
        this.host.viewer.revealFrameLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void d() {
    }
}
