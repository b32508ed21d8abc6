/*
 * Ties the end of a reveal animation on the audio recorder screen to closing that screen, so the
 * close happens only after the animation has played out.
 */
package com.pelrotia.bibi.ui.media;

import android.view.View;

import com.media.core.utils.TransitionType;

import io.codetail.animation.SupportAnimator;
import io.codetail.widget.RevealFrameLayout;

/**
 * Only onAnimationEnd() does anything. It hides the reveal layout and closes the recorder with no transition.
 */
class RevealAnimationListener implements SupportAnimator.AnimatorListener {
    final ActivityAudioRecorder audioRecorder;
    final RevealFrameLayout revealLayout;

    RevealAnimationListener(ActivityAudioRecorder recorder, RevealFrameLayout layout) {
        this.audioRecorder = recorder;
        this.revealLayout = layout;
    }

    @Override
    public void onAnimationStart() {
    }

    @Override
    public void onAnimationEnd() {
        // The layout is hidden first; the recorder then closes without a transition animation of
        // its own.
        this.revealLayout.setVisibility(View.INVISIBLE);
        this.audioRecorder.finishWithAnimation(TransitionType.NONE);
    }

    @Override
    public void onAnimationCancel() {
    }

    @Override
    public void onAnimationRepeat() {
    }
}
