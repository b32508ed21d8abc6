/*
 * Full-screen viewer that shows a chat message's picture or video once it has been loaded. Layout
 * and the progress ring are set up in onCreate, and loading starts shortly after the first focus.
 * MediaLoadListener callbacks then report progress, remaining views, the loaded message or an
 * error. The shown message is marked played and saved. The viewer also registers with the shared
 * gesture bridge, so releasing or cancelling the touch closes it.
 */
package com.pelrotia.bibi.ui.chart;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.i.api.exception.BibiHttpException;
import com.media.core.utils.DensityUtils;
import com.media.core.utils.TransitionType;
import com.talvetra.bibi.remoting.protocol.BibiProtoApplication;
import com.talvetra.model.Message;
import com.pelrotia.bibi.R;
import com.pelrotia.bibi.base.BaseActivity;
import com.pelrotia.bibi.base.a.FieldMeta;
import com.pelrotia.bibi.database.DataStore;
import com.pelrotia.bibi.system.MediaLoadListener;
import com.pelrotia.bibi.system.ToastManager;
import com.pelrotia.bibi.view.ChatSwipeLayout;
import com.pelrotia.bibi.view.CustomVideoView;
import com.pelrotia.bibi.view.ProgressPieView;

import de.greenrobot.event.EventBus;

import java.io.File;

public class ActivityMediaViewer extends BaseActivity implements MediaLoadListener, ChatSwipeLayout.GestureBridge.GestureBridgeListener {

    @FieldMeta(label = "KEY_MESSAGE")
    Message message;
    @Bind(R.id.videoView)
    CustomVideoView videoView;
    @Bind(R.id.imageView)
    ImageView imageView;
    @Bind(R.id.progressView)
    ProgressPieView progressView;
    @Bind(R.id.remain_count_view)
    TextView remainCountView;
    @Bind(R.id.revealFrameLayout)
    RelativeLayout revealFrameLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Window features and flags are requested before setContentView. FLAG_SECURE keeps the
        // content out of screenshots and the recents preview.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE,
                WindowManager.LayoutParams.FLAG_SECURE);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_media_viewer);
        ButterKnife.bind(this);
        // With no message there is nothing to show, so the activity closes before touching any
        // view state.
        if (null == message) {
            this.finish();
            return;
        }
        // content type 3 is shown as an image, anything else as a video
        if (BibiProtoApplication.MessageHeader.MessageType.Pic_VALUE == message.getContentType()) {
            videoView.setVisibility(View.GONE);
            imageView.setVisibility(View.VISIBLE);
        } else {
            videoView.setVisibility(View.VISIBLE);
            imageView.setVisibility(View.GONE);
        }
        progressView.setTextColor(getResources().getColor(R.color.transparent));
        progressView.setBackgroundColor(getResources().getColor(R.color.transparent));
        progressView.setProgressColor(getResources().getColor(R.color.main_color));
        progressView.setStrokeColor(getResources().getColor(R.color.grey));
        progressView.setStartAngle(0);
        progressView.setVisibility(View.VISIBLE);
        // Progress runs on a 0 to 1000 scale, so 5 shows a sliver of the ring before loading
        // reports anything.
        progressView.setMax(1000);
        progressView.setProgress(5);
        // The listener is removed in closeViewer, finish and onDestroy, so the singleton bridge
        // drops the activity on each exit path.
        ChatSwipeLayout.GestureBridge.getInstance().addListener(this);
    }

    @Override
    public void onFirstFocus() {
        super.onFirstFocus();
        // Loading is deferred 100 ms past the first focus through ShowMediaRunnable rather than
        // started in onCreate.
        new Handler().postDelayed(new ShowMediaRunnable(this), 100L);
    }

    @Override
    protected void onResume() {
        super.onResume();
        ChatSwipeLayout.GestureBridge.getInstance().initGestureEvent();
    }

    @Override
    protected void onUserLeaveHint() {
        super.onUserLeaveHint();
        // Leaving the app, for example by pressing home, closes the viewer instead of leaving the
        // media on screen.
        finishWithAnimation(TransitionType.GROW_FADE);
    }

    @Override
    public void onRemainTimes(int times) {
        // Moves the ring to 300 of 1000 (30%) and shows the prefix string followed by the count,
        // for example 2.
        progressView.setProgress(300);
        remainCountView.setText(getResources().getString(R.string.bb_remain_times_pre) + times);
        remainCountView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onMessage(Message message) {
        // The message is marked played with one fewer read left (2 becomes 1), then saved and
        // posted on the event bus for other subscribers.
        message.setMediaStatus(Message.MEDIA_STATUS_PLAYED);
        message.setIsPlayed(true);
        message.setRemainReadTimes(message.getRemainReadTimes() - 1);
        DataStore.getInstance().updateMessageMedia(message);
        EventBus.getDefault().post(message);

        if (BibiProtoApplication.MessageHeader.MessageType.Pic_VALUE == message.getContentType()) {
            imageView.setImageURI(Uri.fromFile(new File(message.getTempMediaId())));
        } else {
            // The video view is sized to the full screen before the file uri is set and playback
            // starts.
            videoView.mVideoHeight = DensityUtils.getScreenHeight(this);
            videoView.mVideoWidth = DensityUtils.getScreenWidth((Context) this);
            videoView.setVideoURI(Uri.fromFile(new File(message.getTempMediaId())));
            videoView.setOnPreparedListener(new LoopPlayerPreparedListener(this));
            videoView.start();
        }
        // Once the media is set, the ring is hidden, the count is kept above the media and the
        // frame is revealed.
        remainCountView.bringToFront();
        imageView.setVisibility(View.VISIBLE);
        progressView.setVisibility(View.GONE);
        revealFrame();
    }

    @Override
    public void onError(Exception ex) {
        // The viewer closes in both cases. Server errors show their own message, and others go
        // through the generic error toast.
        this.closeViewer();
        if (ex instanceof BibiHttpException) {
            ToastManager.getInstance().show(ex.getMessage());
        } else {
            ToastManager.getInstance().showError(ex);
        }
    }

    @Override
    public void onProgress(float progress) {
        progressView.setVisibility(View.VISIBLE);
        // The float is truncated, so 412.7 shows as 412.
        progressView.setProgress((int) progress);
    }

    private void closeViewer() {
        ChatSwipeLayout.GestureBridge.getInstance().removeListener(this);
        finishWithAnimation(TransitionType.GROW_FADE);
    }

    @Override
    public void finish() {
        super.finish();
        ChatSwipeLayout.GestureBridge.getInstance().removeListener(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ChatSwipeLayout.GestureBridge.getInstance().removeListener(this);
    }

    @Override
    public void interceptEvent() {

    }

    @Override
    public void updateEvent(MotionEvent event) {
        // Lifting or cancelling the touch closes the viewer, so it stays open only while the
        // gesture goes on.
        switch (event.getAction()) {
            case MotionEvent.ACTION_CANCEL:
                closeViewer();
                break;
            case MotionEvent.ACTION_UP:
                closeViewer();
                break;
        }
    }

    private void revealFrame() {
        revealFrameLayout.setVisibility(View.VISIBLE);
        // RevealOnPreDrawListener is invoked just before the frame's next draw, when its layout is
        // known.
        revealFrameLayout.getViewTreeObserver().addOnPreDrawListener(new RevealOnPreDrawListener(this));
    }

}
