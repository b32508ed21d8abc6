/*
 * Listener with separate no-argument start and stop callbacks.
 */
package com.pelrotia.bibi.system.account;

public interface CallStateListener 
{
	public void onStart();
	
	public void onStop();

}
