/*
 * Plays voice messages through a single shared MediaPlayer, with every method static. play starts
 * a Message's audio; stopMessage, pause, resume and release act on the same player, and each posts
 * the changed Message on EventBus so views can refresh. playingMessage, mediaPlayer and playStatus
 * are shared with PlayerCompletionListener and PlayerErrorListener, which update them when
 * playback ends or fails. setStreamType switches between voice-call and system output and, if
 * audio is playing, restarts it so the new route applies. The first play creates and starts an
 * AudioRouter, which is kept until unregisterSensor.
 */
package com.pelrotia.bibi.ui.media;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Build;
import android.widget.Toast;

import com.talvetra.model.Message;
import com.media.core.utils.DebugLog;
import com.media.core.utils.JsonUtils;
import com.pelrotia.bibi.BApplication;
import com.pelrotia.bibi.audio2.AudioRouter;
import com.pelrotia.bibi.database.DataStore;
import com.pelrotia.bibi.system.ToastManager;

import de.greenrobot.event.EventBus;

public class AudioPlayer {
    /**
     * Package-private so the completion and error listeners can read and clear it; play compares
     * it with ==, so only the same instance counts as current.
     */
    static Message playingMessage;
    /**
     * Built lazily in play with both listeners attached; release sets it back to null, so the next
     * play builds a fresh player.
     */
    static MediaPlayer mediaPlayer = null;
    /**
     * Starts true, but resume also needs mediaPlayer to be non-null, so resume does nothing before
     * the first play.
     */
    private static boolean paused = true;
    /**
     * Only setStreamType changes this value, and it takes effect at the next play.
     */
    private static int streamType = AudioManager.STREAM_SYSTEM;
    private static final int STATUS_IDLE = 0;
    private static final int STATUS_PLAY = 1;
    private static final int STATUS_STOP = 2;
    /**
     * Becomes STATUS_STOP after a stop, pause, release or failed start; setStreamType restarts
     * audio only while this is STATUS_PLAY.
     */
    private static int playStatus = STATUS_IDLE;
    private static AudioRouter sensorHelper;
    private static AudioManager audioManager;
    private static boolean sensorOn = false;
    public static void play(Message message) {
        paused = false;
        // Calling play again with the same instance while it is still sounding works as a stop
        // toggle: the player is stopped and reset, the message is marked played, and no new
        // playback starts.
        if (playingMessage == message && mediaPlayer != null && mediaPlayer.isPlaying()) {
            mediaPlayer.stop();
            mediaPlayer.reset();
            message.setMediaStatus(Message.MEDIA_STATUS_PLAYED);
            message.setIsPlayed(true);
            EventBus.getDefault().post(message);
        } else {
            playStatus = STATUS_PLAY;
            DebugLog.debug(" status = Audio_STATUS_PLAY");
            // The router is started only when this line creates it; a router already obtained
            // through getSensorHelper is not started by play.
            if (sensorHelper == null) {
                sensorHelper = getSensorHelper();
                DebugLog.debug("register");
                sensorHelper.start();
            }
            if (audioManager == null) {
                audioManager = (AudioManager) BApplication.getAppContext().getSystemService(Context.AUDIO_SERVICE);
            }
            audioManager.requestAudioFocus(null, AudioManager.STREAM_VOICE_CALL, AudioManager.AUDIOFOCUS_GAIN);
            // MODE_IN_COMMUNICATION exists only from Honeycomb onward, so older devices use
            // MODE_IN_CALL for the voice-call stream; every other case runs in MODE_NORMAL.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB  && streamType  == AudioManager.STREAM_VOICE_CALL) {
                DebugLog.debug("playSound-> audioManager.setSpeakerphoneOn(false);  MODE_IN_CALL");
                audioManager.setSpeakerphoneOn(false);
                audioManager.setMode(AudioManager.MODE_IN_CALL);
                audioManager.setMode(AudioManager.MODE_IN_CALL);
            }else if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB && ( streamType == AudioManager.STREAM_MUSIC || streamType  == AudioManager.STREAM_VOICE_CALL) ) {
                audioManager.setSpeakerphoneOn(false);
                DebugLog.debug("playSound-> audioManager.setSpeakerphoneOn(false);  MODE_IN_COMMUNICATION");
                audioManager.setMode(AudioManager.MODE_IN_COMMUNICATION);
            } else {
                audioManager.setMode(AudioManager.MODE_NORMAL);
                DebugLog.debug("playSound->audioPlayType->set: MODE_NORMAL" );
            }
            if(mediaPlayer == null) {
                mediaPlayer = new MediaPlayer();
                mediaPlayer.setOnErrorListener(new PlayerErrorListener());
                mediaPlayer.setOnCompletionListener(new PlayerCompletionListener());
            } else {
                // A reused player may still hold an earlier message; that message is marked played
                // and posted before the reset, so its view stops showing it as playing.
                if (playingMessage != null) {
                    playingMessage.setIsPlayed(true);
                    playingMessage.setMediaStatus(Message.MEDIA_STATUS_PLAYED);
                    EventBus.getDefault().post(playingMessage);
                }
                mediaPlayer.reset();
            }
            try {
                // The stream type has to be set before prepare to take effect, which is why this
                // comes first after the reset.
                mediaPlayer.setAudioStreamType(streamType);
                // Assigned before setDataSource, so after a failure the finally block still posts
                // and persists this message.
                playingMessage = message;
                mediaPlayer.setDataSource(message.getTempMediaId());
                // prepare is synchronous, so a missing or unreadable file at getTempMediaId throws
                // here and the message ends up as PLAYERROR.
                mediaPlayer.prepare();
                mediaPlayer.start();
                playingMessage.setMediaStatus(Message.MEDIA_STATUS_PLAYING);
                playingMessage.setIsPlayed(true);
            } catch (Exception e) {
                message.setMediaStatus(Message.MEDIA_STATUS_PLAYERROR);
                playStatus = STATUS_STOP;
                DebugLog.debug(" status = Audio_STATUS_STOP");
                e.printStackTrace();
            } finally {
                // Only a message that failed to reach PLAYING is written to DataStore; a
                // successful start is only posted.
                if (message.getMediaStatus() != Message.MEDIA_STATUS_PLAYING) {
                    message.setIsPlayed(true);
                    DataStore.getInstance().updateMessageMedia(playingMessage);
                }
                DebugLog.debug("post audio message");
                EventBus.getDefault().post(playingMessage);
            }
        }
    }

    /**
     * Stops without calling reset, so the next play takes the reuse branch and resets the player
     * there; audio focus is given up even if nothing was playing.
     */
    private static void stopAudio() {
        if (mediaPlayer != null && mediaPlayer.isPlaying())  {
            playStatus = STATUS_STOP;
            DebugLog.debug("   status = Audio_STATUS_STOP");
        }
        if (mediaPlayer != null && mediaPlayer.isPlaying() && playingMessage != null) {
            mediaPlayer.stop();
            playingMessage.setMediaStatus(Message.MEDIA_STATUS_PLAYED);
            EventBus.getDefault().post(playingMessage);
        }
        if (audioManager == null) {
            audioManager = (AudioManager) BApplication.getAppContext().getSystemService(Context.AUDIO_SERVICE);
        }
        audioManager.abandonAudioFocus(null);
    }

    /**
     * Always stops whatever is playing; the return value only tells whether the playing message
     * was this exact instance.
     */
    public static boolean stopMessage(Message message) {
        if (mediaPlayer != null && mediaPlayer.isPlaying() && message == playingMessage) {
            stopAudio();
            return true;
        } else {
            stopAudio();
            return false;
        }
    }

    /**
     * paused becomes true only when audio was actually playing, so a later resume cannot start a
     * player that was idle.
     */
    public static void pause() {
        if (mediaPlayer != null && mediaPlayer.isPlaying())  {
            playStatus = STATUS_STOP;
            DebugLog.debug(" status = Audio_STATUS_STOP");
        }
        if (mediaPlayer != null && mediaPlayer.isPlaying())  {
            mediaPlayer.pause();
            playingMessage.setMediaStatus(Message.MEDIA_STATUS_PLAY_PAUSE);
            EventBus.getDefault().post(playingMessage);
            paused = true;
        }
        if (audioManager == null) {
            audioManager = (AudioManager) BApplication.getAppContext().getSystemService(Context.AUDIO_SERVICE);
        }
        audioManager.abandonAudioFocus(null);
    }

    /**
     * playStatus becomes STATUS_PLAY even when nothing is resumed.
     */
    public static void resume() {
        playStatus = STATUS_PLAY;
        DebugLog.debug(" status = Audio_STATUS_PLAY");
        if (mediaPlayer != null && paused) {
            mediaPlayer.start();
            playingMessage.setMediaStatus(Message.MEDIA_STATUS_PLAYING);
            EventBus.getDefault().post(playingMessage);
            paused = false;
        }
    }

    /**
     * Also clears playingMessage, so after release the next play always builds a new MediaPlayer
     * and treats no message as current.
     */
    public static void release() {
        playStatus = STATUS_STOP;
        DebugLog.debug(" status = Audio_STATUS_STOP");
        if (mediaPlayer != null) {
            mediaPlayer.stop();
            mediaPlayer.release();
            mediaPlayer = null;
            playingMessage = null;
        }
        if (audioManager == null) {
            audioManager = (AudioManager) BApplication.getAppContext().getSystemService(Context.AUDIO_SERVICE);
        }
        audioManager.abandonAudioFocus(null);
    }

    /**
     * A type equal to AudioManager.MODE_IN_CALL selects the voice-call stream and any other value
     * selects the system stream; in STATUS_IDLE only the field changes.
     */
    public static void setStreamType(int type) {
        if (type == AudioManager.MODE_IN_CALL) {
            streamType  = AudioManager.STREAM_VOICE_CALL;
            DebugLog.debug("setStreamType:TYPE_AUDIO_IN_CALL");
        } else {
            streamType = AudioManager.STREAM_SYSTEM;
            DebugLog.debug("setStreamType:STREAM_SYSTEM");
        }
        // After a stop or pause, the speaker flag is posted as off whatever type was chosen.
        if(playStatus == STATUS_STOP) {
            DebugLog.debug("setStreamType playingMessage == null");
            EventBus.getDefault().post(new SpeakerEvent(false));
        } else if(playStatus ==STATUS_PLAY){
            DebugLog.debug("setStreamType 正常流程");
            if (mediaPlayer != null && playingMessage != null && mediaPlayer.isPlaying()) {
                // Restart the current message on a copy so the new stream type takes effect
                Message message = JsonUtils.getInstance().fromJson(playingMessage.toJson(), Message.class);
                // This needs a different instance, because play with the same playing instance
                // would only stop it; playback restarts from the beginning.
                play(message);
                if (type == AudioManager.MODE_IN_CALL) {
                    DebugLog.debug("audioManager==null" + (audioManager == null) + "  audioManager.isBluetoothA2dpOn():" + audioManager.isBluetoothA2dpOn() +
                            "   audioManager.isWiredHeadsetOn():" + audioManager.isWiredHeadsetOn());
                    // SpeakerEvent(true) and the toast follow only when neither Bluetooth A2DP nor
                    // a wired headset is on; with a headset attached nothing is posted.
                    if(audioManager == null || (!audioManager.isBluetoothA2dpOn() && !audioManager.isWiredHeadsetOn())) {
                        EventBus.getDefault().post(new SpeakerEvent(true));
                        ToastManager.getInstance().show("听筒模式", Toast.LENGTH_SHORT);
                    }
                } else {
                    // Leaving call mode always posts SpeakerEvent(false); the toast is again
                    // skipped when a headset is on.
                    EventBus.getDefault().post(new SpeakerEvent(false));
                    if(audioManager == null || (!audioManager.isBluetoothA2dpOn() && !audioManager.isWiredHeadsetOn())) {
                        ToastManager.getInstance().show("正常模式", Toast.LENGTH_SHORT);
                    }
                }
            }
        }
    }

    // Black overlay whose alpha falls off exponentially as level approaches 100
    private static Drawable buildDimDrawable(int level) {
        // Level 100 gives exp(0) = 1 and alpha 0, fully clear. Level 50 gives exp(-2) ≈ 0.135,
        // round(34.5) = 35, alpha 220. Level 0 gives exp(-4) ≈ 0.018, round(4.67) = 5, alpha 250.
        int dim = 255 - (int) Math.round(255 * Math.exp(((double) level / 100) * 4 - 4));
        return new ColorDrawable(Color.argb(dim, 0, 0, 0));
    }

    public static boolean getSensorOn() {
        return sensorOn;
    }

    public static void setSensorOn(boolean sensorOn) {
        AudioPlayer.sensorOn = sensorOn;
    }

    /**
     * Creates one shared AudioRouter lazily; it is not started here.
     */
    public static AudioRouter getSensorHelper() {
        if (sensorHelper == null) {
            sensorHelper = AudioRouter.create();
        }
        return sensorHelper;
    }

    /**
     * Stops and drops the router, so the next play creates and starts a fresh one.
     */
    public static void unregisterSensor() {
        DebugLog.debug("sensorUnregister");
        if (sensorHelper != null) {
            sensorHelper.stop();
            sensorHelper = null;
        }
    }

}
