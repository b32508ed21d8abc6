package com.pelrotia.bibi.system;

import android.content.Context;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Vibrator;

import com.pelrotia.bibi.BApplication;
import com.pelrotia.bibi.R;

import java.util.HashMap;
import java.util.Map;

/**
 * 播放音效+震动
 */
public class SoundVibrator {

    /**
     * Each vibration lasts a fixed 200 ms. The duration is passed straight to Vibrator.vibrate.
     */
    private static final long VIBRATE_DURATION_MS = 200;          //震动时长
    private static final long PLAY_INTERVAL_MS = 1000;            //最短播放间隔
    /**
     * After markStartTime, playNotification stays silent for 2000 ms. Calls made in that window do
     * not update lastPlayTimes.
     */
    private static final long MIN_START_INTERVAL_MS = 2000;       //标记开始后2秒内音效和震动都不出现

    private static SoundVibrator instance = null;

    private SoundPool soundPool = null;
    private Vibrator vibrator = null;

    /**
     * Maps a raw resource id to the SoundPool sample id that load returned. play and stop look
     * sounds up by resource id.
     */
    private Map<Integer, Integer> soundIds = null;

    /**
     * Maps a raw resource id to the stream id that the latest play of that sound returned.
     */
    private Map<Integer, Integer> streamIds = null;

    /**
     * Holds the time of the last playNotification call for each resource id. It is updated even when
     * that call was suppressed.
     */
    private Map<Integer, Long> lastPlayTimes = null;
    
    /**
     * -1 means no start mark. The current clock minus -1 is far above 2000 ms, so the start gate
     * never blocks.
     */
    private long lastStartTime = -1;

    private SoundVibrator() {
        vibrator = (Vibrator) BApplication.getAppContext().getSystemService(Context.VIBRATOR_SERVICE);
        // At most 3 streams play at once, on the music stream.
        soundPool = new SoundPool(3, AudioManager.STREAM_MUSIC, 0);

        soundIds = new HashMap<>();
        lastPlayTimes = new HashMap<>();
        streamIds = new HashMap<>();

        // SoundPool loads the sample asynchronously, so a play issued right after construction may
        // be silent.
        soundIds.put(R.raw.audio_jingyan_big, soundPool.load(BApplication.getAppContext(), R.raw.audio_jingyan_big, 1));
        soundIds.put(R.raw.msg_push, soundPool.load(BApplication.getAppContext(), R.raw.msg_push, 1));
    }

    /**
     * 获取实例
     *
     */
    public static SoundVibrator getInstance() {
        // The check and the creation share one lock so that two threads cannot each build a
        // SoundPool.
        synchronized (SoundVibrator.class) {
            if (instance == null) {
                instance = new SoundVibrator();
            }
        }

        return instance;
    }

    /**
     * Call this early so the sample starts loading before the first play.
     */
    public static void initialize() {
        SoundVibrator.getInstance();
    }

    public void play(int type) {
        // An unknown type maps to 0. Loaded sample ids are positive, so 0 means there is nothing
        // to play.
        int soundId = soundIds.get(type) == null ? 0 : soundIds.get(type);
        if (soundId > 0) {
            // Plays at full left and right volume, priority 1, with no loop and normal rate.
            streamIds.put(type, soundPool.play(soundId, 1, 1, 1, 0, 1));
        }
    }
    
    /**
     * Plays and/or vibrates at most once per second for each type, because the timestamp is
     * refreshed on every call. Example: calls at 0, 600 and 1200 ms play only at 0, since 1200 -
     * 600 = 600 is not above 1000. A gap of exactly 1000 ms is also suppressed.
     */
    public void playNotification(int type, boolean play, boolean vibrate) {
        if (System.currentTimeMillis() - lastStartTime < MIN_START_INTERVAL_MS) {
            return;
        }

        // The first call for a type fires at once.
        if (lastPlayTimes.get(type) == null) {
            if (play) {
                play(type);
            }

            if (vibrate) {
                vibrate();
            }
        } else {
            long lastTime = lastPlayTimes.get(type);
            if (System.currentTimeMillis() - lastTime > PLAY_INTERVAL_MS) {
                if (play) {
                    play(type);
                }

                if (vibrate) {
                    vibrate();
                }
            }
        }
        
        // This runs even when nothing fired, so steady calls keep extending the quiet period.
        lastPlayTimes.put(type, System.currentTimeMillis());
    }
    
    /**
     * Opens the 2-second quiet window for playNotification.
     */
    public void markStartTime() {
        lastStartTime = System.currentTimeMillis();
    }
    
    public void clearStartTime() {
        lastStartTime = -1;
    }
    
    /**
     * id is a raw resource key into streamIds.
     */
    public void stop(int id) {
        int streamId = streamIds.get(id) == null ? 0 : streamIds.get(id);
        if (streamId > 0) {
            soundPool.stop(streamId);
        }
    }

    public void stopAll() {
        for (Map.Entry<Integer, Integer> entry : soundIds.entrySet()) {
            stop(entry.getKey());
        }
    }

    /**
     * 震动
     */
    public void vibrate() {
        vibrator.vibrate(VIBRATE_DURATION_MS);
    }
}
