package com.pelrotia.bibi;

import com.media.core.utils.AppUtils;
import com.pelrotia.bibi.screen.ScreenStateListener;

/**
 * Marks the app state screen-locked while the screen is off, so incoming messages raise a notification.
 */
class ScreenLockListener implements ScreenStateListener {
	@Override
	public void onScreenOn() {
	}

	@Override
	public void onScreenOff() {
		AppUtils.appState = AppUtils.stateScreenLock;
	}

	@Override
	public void onUserPresent() {
		if (AppUtils.appState == AppUtils.stateScreenLock) {
			AppUtils.appState = AppUtils.stateBackground;
		}
	}
}
