/*
 * Routes audio from the proximity sensor: a reading below the sensor's maximum range selects the
 * speaker, and a reading at or above it selects the earpiece. The maximum range is read once per
 * process, on the first event, and kept in static fields shared by all instances. The first far
 * reading after each registration is swallowed without changing the route.
 */
package com.pelrotia.bibi.audio2;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorManager;

import com.media.core.utils.DebugLog;
import com.pelrotia.bibi.ui.media.AudioPlayer;

class ProximityAudioRouter extends AudioRouter {
    /**
     * Stays Float.MAX_VALUE if no proximity sensor is found, in which case every finite reading
     * counts as below range and selects the speaker.
     */
    private static float maxRange = Float.MAX_VALUE;
    private static boolean hasInitProximity = false;
    private Sensor proximitySensor;
    private boolean nearState = false;

    private void updateMaxRange() {
        if (null != sensorManager) {
            // Also overwrites the instance's sensor reference with the default proximity sensor.
            proximitySensor = sensorManager.getDefaultSensor(Sensor.TYPE_PROXIMITY);
            if (null != proximitySensor) {
                maxRange = proximitySensor.getMaximumRange();
            }
        }
    }

    @Override
    protected void registerSensor() {
        if (proximitySensor == null && sensorManager != null) {
            proximitySensor = sensorManager.getDefaultSensor(Sensor.TYPE_PROXIMITY);
        }
        if (null != proximitySensor) {
            isRegistered = sensorManager.registerListener(this, proximitySensor, SensorManager.SENSOR_DELAY_UI);
            DebugLog.debug("--------------------------------------------------registerListener a sensorEventListener");
        }
    }

    @Override
    protected void unregisterSensor() {
        // Reset so that the first far reading after the next registration is skipped again.
        nearState = false;
        if (sensorManager != null && proximitySensor != null) {

            sensorManager.unregisterListener(this, proximitySensor);
            proximitySensor = null;
            DebugLog.debug("--------------------------------------------------unregisterListener a sensorEventListener");
        }

    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        DebugLog.warn("onSensorChanged --- isHeadset:" + AudioPlayer.getSensorOn() + " hasInitProximityValue:" + hasInitProximity + " bigValue:" + maxRange);

        if (!hasInitProximity) {
            updateMaxRange();
            hasInitProximity = true;
        }

        float eventValue = event.values[0];

        DebugLog.warn("----->eventValue:" + eventValue + " bigValue:" + maxRange);

        // Forces nearState to false whenever the listener is not registered.
        nearState = isRegistered && nearState;
        // Example with maxRange 5.0: just after registering, a reading of 5.0 only sets nearState
        // and returns, a following 0.0 selects the speaker, and a later 5.0 selects the earpiece.
        // A first reading of 0.0 is routed at once.
        if (!(nearState || eventValue < maxRange)) {
            nearState = true;
            return;
        }

        if (eventValue >= maxRange) {
            setRoute(ROUTE_EARPIECE);

        } else {
            setRoute(ROUTE_SPEAKER);
        }

        nearState = true;

    }


}
