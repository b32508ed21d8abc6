package com.pelrotia.bibi.base;

/**
 * Updates the activity's revealing and revealFinished flags from animator callbacks.
 */
class RevealAnimationListener implements io.codetail.a.h {
    final RevealPreDrawListener listenerHost;

    RevealAnimationListener(RevealPreDrawListener listenerHost) {
        this.listenerHost = listenerHost;
    }

    @Override
    public void a() {
        listenerHost.activity.revealing = true;
    }

    @Override
    public void b() {
        // While the activity is finishing nothing is updated and onRevealFinished is not called.
        if (!listenerHost.activity.isFinishing()) {
            listenerHost.activity.revealFinished = true;
            listenerHost.activity.onRevealFinished();
            listenerHost.activity.revealing = false;
        }
    }

    @Override
    public void c() {
        listenerHost.activity.revealing = false;
    }

    @Override
    public void d() {

    }
}
