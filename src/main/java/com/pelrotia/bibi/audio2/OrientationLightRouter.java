/*
 * Chooses speaker or earpiece from two sensors together: the pitch reported by the orientation
 * sensor and the ambient light level. Each event updates one of two flags, each with a hysteresis
 * band. Every event then re-evaluates the route, choosing the speaker only while both flags are
 * true. Registration needs both sensors, and the flags start false and are not reset by
 * unregistering.
 */
package com.pelrotia.bibi.audio2;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorManager;

import com.media.core.utils.DebugLog;

class OrientationLightRouter extends AudioRouter {
    private Sensor orientationSensor;
    private Sensor lightSensor;

    /**
     * True once a pitch strictly between -120 and -65 degrees is seen, false once one above -60 or
     * below -130 is seen; readings in the gaps -65..-60 and -130..-120 keep the previous value.
     */
    private boolean validOrientation;
    /**
     * True after a reading below 45 lux and false after one above 55; readings from 45 to 55
     * inclusive keep the previous value.
     */
    private boolean validLight;

    @Override
    protected void registerSensor() {
        if (null != sensorManager) {
            DebugLog.debug("onRegister");
            if (orientationSensor == null) {
                orientationSensor = sensorManager.getDefaultSensor(Sensor.TYPE_ORIENTATION);
            }
            if (lightSensor == null) {
                lightSensor = sensorManager.getDefaultSensor(Sensor.TYPE_LIGHT);
            }
            boolean flag = false;
            boolean flag2 = false;
            // Both sensors must exist; if either is missing, neither is registered and
            // isRegistered ends up false, so the next start() tries again.
            if (orientationSensor != null && lightSensor != null) {
                flag = sensorManager.registerListener(this, orientationSensor, SensorManager.SENSOR_DELAY_UI);
                flag2 = sensorManager.registerListener(this, lightSensor, SensorManager.SENSOR_DELAY_UI);
            }
            isRegistered = (flag && flag2);
        }
    }

    @Override
    protected void unregisterSensor() {
        DebugLog.debug("onSensorChanged");
        if (sensorManager != null && orientationSensor != null && lightSensor != null) {
            sensorManager.unregisterListener(this, orientationSensor);
            sensorManager.unregisterListener(this, lightSensor);
            // Dropping the references makes the next registerSensor look both sensors up again.
            orientationSensor = null;
            lightSensor = null;

        }
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        DebugLog.debug("onSensorChanged");
        if (event.sensor.getType() == Sensor.TYPE_ORIENTATION) {
            // Azimuth, rotation around the Z axis (0<=azimuth<360).
            // 0 = North, 90 = East, 180 = South, 270 = West
            float x = event.values[SensorManager.DATA_X];
            // Pitch, rotation around X axis (-180<=pitch<=180), with positive values when the z-axis moves
            // toward the y-axis.
            float y = event.values[SensorManager.DATA_Y];
            // Roll, rotation around Y axis (-90<=roll<=90), with positive values when the z-axis moves
            // toward the x-axis.
            float z = event.values[SensorManager.DATA_Z];

            DebugLog.debug("方向：x-" + x + ",y-" + y + ",z-" + z);
            // Example: a pitch of -90 sets the flag, -62 leaves it as it was and -50 clears it, so
            // a reading that wanders a few degrees around -65 does not toggle it.
            if (y < -65 && y > -120) {
                validOrientation = true;
            } else if (y > -60 || y < -130) {
                validOrientation = false;
            }
        }
        if (event.sensor.getType() == Sensor.TYPE_LIGHT) {
            float f = event.values[SensorManager.DATA_X];
            DebugLog.debug("光线：" + f);
            // Example: 40 sets the flag, 50 keeps it and 60 clears it.
            if (f < 45.0f) {
                validLight = true;
            } else if (f > 55.0f) {
                validLight = false;
            }
        }

        DebugLog.debug("validLight ： " + validLight + ", validOrientation : " + validOrientation);
        // Runs after every event from either sensor, so a light event alone can switch the route.
        if (validLight && validOrientation) {
            setRoute(ROUTE_SPEAKER);
        } else {
            setRoute(ROUTE_EARPIECE);
        }
    }
}
