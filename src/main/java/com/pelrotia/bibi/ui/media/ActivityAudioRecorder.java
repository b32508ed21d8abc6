/*
 * Screen that hosts an AudioRecorderView for the remote id passed as the "remote_id" intent extra.
 * When that id is missing, onCreate closes the screen through startReveal. After the entrance
 * reveal, startReveal plays a circular reveal that shrinks the content to the start point.
 * onRevealFinished starts the recorder view's recording animation, and the back key ends recording
 * instead of the default back handling.
 */
package com.pelrotia.bibi.ui.media;

import android.os.Bundle;
import android.text.TextUtils;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.media.core.utils.DebugLog;
import com.media.core.utils.DensityUtils;
import com.media.core.utils.TransitionType;
import com.i.core.utils.animation.ZKInterpolator;
import com.pelrotia.bibi.R;
import com.pelrotia.bibi.base.RevealActivity;
import com.pelrotia.bibi.system.PermissionChecker;
import com.pelrotia.bibi.system.ToastManager;
import com.pelrotia.bibi.view.ChatSwipeLayout;

import io.codetail.animation.SupportAnimator;
import io.codetail.animation.ViewAnimationUtils;
import io.codetail.widget.RevealFrameLayout;

public class ActivityAudioRecorder extends RevealActivity {
    @Bind(R.id.audio_recorder_view)
    AudioRecorderView recorderView;
    String remoteId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_audio_recorder);
        ButterKnife.bind(this);

        // An empty or missing id leaves nothing to record for, so the screen closes before the
        // recorder view is configured.
        remoteId = getIntent().getStringExtra("remote_id");
        if (TextUtils.isEmpty(remoteId)) {
            startReveal(startPoint);
            return;
        }
        if (!PermissionChecker.hasRecordPermission()) {
            ToastManager.getInstance().show("请现在设置中打开录音权限", 0);
            startReveal(startPoint);
        }
        // The recorder view gets the same start point that startReveal shrinks toward.
        recorderView.setTargetLocation(startPoint);
        recorderView.setRemoteId(remoteId);

        DebugLog.debug("AudioRecorderView onCreate");
    }

    /**
     * Before the entrance reveal has finished, the activity just finishes with a grow-fade
     * transition; after it, the content shrinks onto the given point.
     */
    public void startReveal(int[] startPoint) {
        if (revealFinished == false) {
            finishWithAnimation(TransitionType.GROW_FADE);
        } else {
            revealAt(startPoint);
        }
    }

    @Override
    public void onRevealFinished() {
        if(recorderView != null) {
        }
        recorderView.showRecordingAnimation();
    }

    @Override
    protected void onResume() {
        super.onResume();
        ChatSwipeLayout.GestureBridge.getInstance().initGestureEvent();
    }

    /**
     * coordinate needs x at index 0 and y at index 1. The radius runs from the screen diagonal
     * down to 0 over 400 ms, so the content is fully covered at the end.
     */
    public void revealAt(int[] coordinate) {
        final RevealFrameLayout revealView = (RevealFrameLayout) findViewById(R.id.reveal_view);

        // Shrinks the content from the screen diagonal down to the given point
        SupportAnimator revealAnimator = ViewAnimationUtils.createCircularReveal(revealView.getChildAt(0),
                coordinate[0],
                coordinate[1],
                DensityUtils.getScreenDiagonal(this),
                0);
        revealAnimator.setInterpolator(new ZKInterpolator("CircularEaseOut"));
        revealAnimator.setDuration(400);
        revealAnimator.addListener(new RevealAnimationListener(this, revealView));
        revealAnimator.start();
    }

    @Override
    public void onBackPressed() {
        // Because super is not called, back never closes the activity directly here; it only tells
        // the recorder view to finish recording.
        if (recorderView != null) {
            recorderView.finishRecording();
        }
    }
}
