/*
 * Shows one audio chat message as a play button with an icon, a duration label and a send-state
 * label, and drives its loading and playback. bindMessage picks the icon from the media status. A
 * tap either stops the message through AudioPlayer or asks MessageMediaManager to load it, with
 * this view receiving the load callbacks. The first progress callback marks the message as
 * downloading, and a finished load marks it played, saves it and passes currentMessage to
 * AudioPlayer.play. Views and the spinner are set up in onFinishInflate, so binding must come
 * after inflation.
 */
package com.pelrotia.bibi.ui.chart;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talvetra.model.Message;
import com.media.core.utils.DebugLog;
import com.media.core.utils.StringUtil;
import com.pelrotia.bibi.R;
import com.pelrotia.bibi.database.DataStore;
import com.pelrotia.bibi.system.MediaLoadListener;
import com.pelrotia.bibi.system.MessageMediaManager;
import com.pelrotia.bibi.system.ToastManager;
import com.pelrotia.bibi.ui.media.AudioPlayer;
import com.pelrotia.bibi.view.loading.MaterialProgressDrawable;
import de.greenrobot.event.EventBus;

public class ItemViewAudioContent extends LinearLayout implements MediaLoadListener {

    /**
     * onMessage matches loads against this by id, so a load that finishes after the row was
     * rebound to another message changes nothing.
     */
    Message currentMessage;

    private Message loadingMessage;

    @Bind(R.id.play_view)
    ImageView playView;
    @Bind(R.id.btn_play)
    LinearLayout btnWarpView;

    @Bind(R.id.time_view)
    TextView timeView;


    @Bind(R.id.send_state_view)
    TextView sendStateView;

    @OnClick(R.id.btn_play)
    public void playAudio() {
        boolean isStopMsg = AudioPlayer.stopMessage(currentMessage);
        if (isStopMsg) {
            return;
        }
        // Remembered so onProgress can update the message that started this load; onProgress needs
        // it to be set first.
        loadingMessage = currentMessage;
        MessageMediaManager.getInstance().loadMedia(currentMessage, this);
    }

    private void clearMedia() {
        AudioPlayer.play(currentMessage);
    }

    public ItemViewAudioContent(Context context) {
        super(context);
    }

    public ItemViewAudioContent(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ItemViewAudioContent(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public ItemViewAudioContent(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }
    private AnimationDrawable playAnimation;

    AnimationDrawable loadingAnimation;

    public void bindMessage(Message message) {
        currentMessage = message;

        if (message.getStatus() == Message.STATUS_S_SENDING) {
            sendStateView.setText(getResources().getString(R.string.tip_send_failed));
        } else {
            sendStateView.setText("");
        }
        if (message.getMediaStatus() == Message.MEDIA_STATUS_DOWNLOADING) {
            playView.setImageDrawable(loadingDrawable);
            loadingDrawable.start();
        } else if (message.getMediaStatus() == Message.MEDIA_STATUS_PLAYING) {
            playView.setImageResource(R.drawable.anim_play_audio_user);
            playAnimation = (AnimationDrawable) playView.getDrawable();
            playAnimation.start();
            btnWarpView.setSelected(true);

            // AudioPlayAnimRunnable, built with this view and the message, runs 750 ms later on
            // the UI thread.
            playView.postDelayed(new AudioPlayAnimRunnable(this, message), 750L);
        } else {
            if (playAnimation != null) {
                playAnimation.stop();
            }
            if (loadingDrawable != null) {
                loadingDrawable.stop();
            }
            // Media length is divided by 10 before formatting, so 35 gives 3.5 plus an apostrophe;
            // only this branch rewrites the label.
            timeView.setText(StringUtil.toOneDecimalString(message.getMediaLength() / 10f) + "'");
            playView.setImageResource(R.drawable.icon_play_audio_03);
        }
        // Runs after the status branches and has the final say, so a playing message not yet
        // marked played ends up unselected.
        if (message.isPlayed()) {
            btnWarpView.setSelected(true);
        } else {
            btnWarpView.setSelected(false);
        }
    }

    private MaterialProgressDrawable loadingDrawable;

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        ButterKnife.bind(this);

        loadingDrawable = new MaterialProgressDrawable(getContext(), this);
        loadingDrawable.setColorSchemeColors(getResources().getColor(R.color.progress_the_first), getResources().getColor(R.color.progress_the_second),
                getResources().getColor(R.color.progress_the_third), getResources().getColor(R.color.progress_the_fourth));
        loadingDrawable.setAlpha(255);

    }

    @Override
    public void onRemainTimes(int num) {
        DebugLog.debug("audio remaincount" + num);
    }

    @Override
    public void onMessage(Message message) {
        if (message.getMsgId().equals(currentMessage.getMsgId())) {
            message.setMediaStatus(Message.MEDIA_STATUS_PLAYED);
            message.setIsPlayed(true);
            // The played flag is set and the remaining read count is lowered by one (2 becomes 1)
            // before the record is saved and playback starts.
            message.setRemainReadTimes(message.getRemainReadTimes() - 1);
            DataStore.getInstance().updateMessageMedia(message);
            clearMedia();
        }

    }

    @Override
    public void onError(Exception e) {
        ToastManager.getInstance().show(e.getMessage());
    }

    @Override
    public void onProgress(float percentage) {
        // Only the first progress callback posts the message on the default EventBus; later ones
        // see the downloading status and skip.
        if (loadingMessage.getMediaStatus() != Message.MEDIA_STATUS_DOWNLOADING) {
            loadingMessage.setMediaStatus(Message.MEDIA_STATUS_DOWNLOADING);
            EventBus.getDefault().post(loadingMessage);
        }

    }


}
