/*
 * Keeps the activity's reveal flags in step with the animation: revealing is true while it runs
 * and false after a cancel. On a normal end it sets revealFinished and calls onRevealFinished only
 * if the activity is not finishing; otherwise the flags stay as they were.
 */
package com.pelrotia.bibi.base;

import io.codetail.animation.SupportAnimator;

class RevealAnimationListener implements SupportAnimator.AnimatorListener {
    final RevealPreDrawListener listenerHost;

    RevealAnimationListener(RevealPreDrawListener listenerHost) {
        this.listenerHost = listenerHost;
    }

    @Override
    public void onAnimationStart() {
        listenerHost.activity.revealing = true;
    }

    @Override
    public void onAnimationEnd() {
        if (!listenerHost.activity.isFinishing()) {
            listenerHost.activity.revealFinished = true;
            listenerHost.activity.onRevealFinished();
            listenerHost.activity.revealing = false;
        }
    }

    @Override
    public void onAnimationCancel() {
        listenerHost.activity.revealing = false;
    }

    @Override
    public void onAnimationRepeat() {

    }
}
