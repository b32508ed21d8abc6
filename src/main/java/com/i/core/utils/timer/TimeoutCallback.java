/*
 * Invoked by DelayedTask on its own thread when an uncancelled delay ends.
 */
package com.i.core.utils.timer;

public interface TimeoutCallback {
	public void onTimeout();
}
