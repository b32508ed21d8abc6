/*
 * Receives the wheel plus the old and new current item indexes.
 */
package com.pelrotia.bibi.view.wheel;

public interface OnWheelChangedListener {
    void onChanged(WheelView wheel, int oldValue, int newValue);
}
