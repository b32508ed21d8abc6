package com.pelrotia.bibi.ui.media;

import com.media.core.utils.TransitionType;

import io.codetail.widget.RevealFrameLayout;

/**
 * Only b() does anything. It hides the reveal layout and closes the recorder with no transition.
 */
class RevealAnimationListener implements io.codetail.a.h {
    final ActivityAudioRecorder audioRecorder;
    final RevealFrameLayout revealLayout;

    RevealAnimationListener(ActivityAudioRecorder recorder, RevealFrameLayout layout) {
        this.audioRecorder = recorder;
        this.revealLayout = layout;
    }

    @Override
    public void a() {
    }

    @Override
    public void b() {
        // 4 is View.INVISIBLE. The layout keeps its space while hidden.
        this.revealLayout.setVisibility(4);
        this.audioRecorder.finishWithAnimation(TransitionType.NONE);
    }

    @Override
    public void c() {
    }

    @Override
    public void d() {
    }
}
