/*
 * Removes a draft's header row from the conversation list when its collapse animation ends. The
 * header is found again by the draft id tag, through the CollapseDraftRunnable that started the
 * animation.
 */
package com.pelrotia.bibi.ui.main.conversation;

import android.view.animation.Animation;

class RemoveDraftAnimationListener implements Animation.AnimationListener {
    private final CollapseDraftRunnable runnable;

    RemoveDraftAnimationListener(CollapseDraftRunnable runnable) {
        this.runnable = runnable;
    }

    @Override
    public void onAnimationStart(Animation animation) {

    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // The header is looked up again rather than held, so whichever view carries the draft's
        // tag when the animation ends is the one removed.
        runnable.fragment.listView.removeHeaderView(runnable.fragment.listView.findViewWithTag(runnable.draft.getId()));
    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }
}
