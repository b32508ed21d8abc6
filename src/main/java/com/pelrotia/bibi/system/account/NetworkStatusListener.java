/*
 * One callback per network quality level, each getting the call id; NetworkStatusReceiver picks
 * one.
 */
package com.pelrotia.bibi.system.account;

public interface NetworkStatusListener 
{
	public void onDisconnected(int callId);
	public void onVeryBadNetwork(int callId);
	public void onBadNetwork(int callId);
	public void onNormalNetwork(int callId);
	public void onGoodNetwork(int callId);
	public void onVeryGoodNetwork(int callId);

}
