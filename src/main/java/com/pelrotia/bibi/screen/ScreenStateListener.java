/*
 * Receives screen-on, screen-off and user-present callbacks from ScreenStateMonitor.
 */
package com.pelrotia.bibi.screen;

public interface ScreenStateListener {

	void onScreenOn();

	void onScreenOff();

	void onUserPresent();

}
