/*
 * Video state callbacks, with the status codes that VideoStatusReceiver compares incoming values
 * against.
 */
package com.pelrotia.bibi.system.account;

public interface VideoStatusListener 
{

    /**
     * These are opaque codes matched by exact equality; any other value reaches only
     * onVideoStatusChanged.
     */
    static final public int MTC_CALL_VIDEO_STATUS_LOCAL_STARTED = 1668245094;

    static final public int MTC_CALL_VIDEO_STATUS_REMOTE_STARTED = 1885434724;

    static final public int MTC_CALL_VIDEO_STATUS_LOCAL_REMOTE_STARTED = 1886482291;

    static final public int MTC_CALL_VIDEO_STATUS_STOPPED = 1852992876;


	public void onVideoStarted(int callId);
	public void onVideoStatusChanged(int callId, int videoStatus);
	public void onVideoStopped(int callId);

}
