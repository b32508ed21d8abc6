package com.pelrotia.bibi.ui.chart;

import android.view.View;

import io.codetail.animation.SupportAnimator;

/**
 * End and cancel both make the host viewer's reveal frame visible; start and repeat do nothing.
 */
class RevealAnimListener implements SupportAnimator.AnimatorListener {
    final RevealOnPreDrawListener host;

    RevealAnimListener(RevealOnPreDrawListener host) {
        this.host = host;
    }
    @Override
    public void onAnimationStart() {
    }

    @Override
    public void onAnimationEnd() {
        this.host.viewer.revealFrameLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void onAnimationCancel() {
        this.host.viewer.revealFrameLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void onAnimationRepeat() {
    }
}
