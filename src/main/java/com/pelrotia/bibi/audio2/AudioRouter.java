/*
 * Picks an audio output route (auto, earpiece or speaker) and drives AudioPlayer's stream type
 * from it, with subclasses supplying the sensor that decides the route in auto mode. create()
 * returns the proximity-based subclass. start() loads the stored route and registers the
 * subclass's sensor only in auto mode while AudioPlayer.getSensorOn() is false. Subclasses then
 * call setRoute from their sensor callbacks, and stop() unregisters. isRegistered is shared state:
 * subclasses set it from the result of their registration, and start() does nothing while it is
 * true.
 */
package com.pelrotia.bibi.audio2;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.media.AudioManager;

import com.pelrotia.bibi.BApplication;
import com.pelrotia.bibi.system.settings.SettingsManager;
import com.pelrotia.bibi.ui.media.AudioPlayer;

public abstract class AudioRouter implements SensorEventListener {
    public static final int ROUTE_AUTO = 0;

    public static final int ROUTE_EARPIECE = 1;

    public static final int ROUTE_SPEAKER = 2;
    /**
     * Holds one of the ROUTE_ values; start() sets it from settings, and after that only setRoute
     * changes it.
     */
    protected int currentRoute = ROUTE_AUTO;
    protected boolean isRegistered = false;
    protected AudioManager audioManager;
    protected SensorManager sensorManager;

    public AudioRouter() {
        audioManager = (AudioManager) BApplication.getAppContext().getSystemService(Context.AUDIO_SERVICE);
        sensorManager = (SensorManager) BApplication.getAppContext().getSystemService(Context.SENSOR_SERVICE);
    }

    public static AudioRouter create() {
        return new ProximityAudioRouter();
    }



    public void start() {
        if (!isRegistered) {
            // The "AUDIO_TYPE" setting is assigned directly without calling setRoute, so the
            // stream type stays STREAM_MUSIC until a later route change.
            currentRoute = SettingsManager.getInstance().globalSettings.getInt("AUDIO_TYPE", ROUTE_AUTO);
            AudioPlayer.setStreamType(AudioManager.STREAM_MUSIC);
            if (shouldListenSensor()) {
                registerSensor();
            }
        }
    }

    public void stop() {
        // Cleared before the subclass unregisters, so a start() after stop() registers again even
        // if unregistering finds nothing to remove.
        isRegistered = false;

        unregisterSensor();
    }

    protected void setRoute(int route) {
        if (currentRoute != route) {
            currentRoute = route;
            // The route number itself is handed to AudioPlayer.setStreamType; the check above
            // drops repeats of the current route, so sensor events that keep the same decision
            // cause no call.
            AudioPlayer.setStreamType(currentRoute);
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {

    }

    protected abstract void registerSensor();

    protected abstract void unregisterSensor();

    public void resetAudio() {
        audioManager.setMode(AudioManager.MODE_NORMAL);
        audioManager.setSpeakerphoneOn(false);
    }

    protected boolean shouldListenSensor() {
        // Example: a stored route of ROUTE_SPEAKER (2) gives false, so no sensor is registered and
        // the route stays fixed.
        return !AudioPlayer.getSensorOn() && currentRoute == ROUTE_AUTO;
    }

}
