/*
 * Turns call notifications into listener callbacks through one process-wide set of local broadcast
 * receivers. registerCallReceivers installs seven call-state receivers that all share one
 * CallEventListener. registerVideoReceiver and registerNetworkReceiver each install a single
 * receiver for their own listener type. Each register method first unregisters the receiver it is
 * about to replace, so repeated calls do not stack duplicate deliveries. Registration goes through
 * LocalBroadcastManager, so only broadcasts sent through that manager inside this process reach
 * these receivers. unregisterAll removes every receiver that is currently stored.
 */
package com.pelrotia.bibi.system.account;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.support.v4.content.LocalBroadcastManager;

public class CallReceiverRegistry 
{
    /**
     * Created eagerly when the class is initialised; getInstance only returns it, so there is no
     * lazy creation or locking.
     */
    private static CallReceiverRegistry INSTANCE = new CallReceiverRegistry();

	/**
	 * References to the receivers currently registered, kept so a later register call or
	 * unregisterAll can remove exactly these instances; each stays null until its register method
	 * has run.
	 */
	private BroadcastReceiver incomingReceiver;
	private BroadcastReceiver outgoingReceiver;
	private BroadcastReceiver connectingReceiver;
	private BroadcastReceiver alertedReceiver;
	private BroadcastReceiver didTerminateReceiver;
	private BroadcastReceiver talkingReceiver;
	private BroadcastReceiver termedReceiver;
	private BroadcastReceiver videoReceiver;
	private BroadcastReceiver networkReceiver;

    /**
     * Returns the single instance of this class
     * @return singleton
     */
    public static CallReceiverRegistry getInstance()
    {
        return INSTANCE;
    }

    /**
     * Skips null entries, so it can be given receivers that were never registered, such as all
     * seven on the first registerCallReceivers call.
     */
    private static void unregisterIfSet(LocalBroadcastManager broadcastManager, BroadcastReceiver... receivers)
    {
        for (BroadcastReceiver receiver : receivers)
            if (receiver != null)
                broadcastManager.unregisterReceiver(receiver);
    }


    /**
     * Registers seven receivers, one per call notification, and all of them forward to the same
     * listener. A null listener registers nothing. Calling again first unregisters the previously
     * stored set, then replaces the stored references.
     */
    public void registerCallReceivers(Context context, CallEventListener listener)
    {
        if (listener == null)
            return;

        // LocalBroadcastManager is a per-process singleton, so this is the same manager that
        // registered the previous receivers even if another context is passed.
        LocalBroadcastManager broadcastManager = LocalBroadcastManager.getInstance(context);
        // The old receivers must be removed before the fields are overwritten; otherwise they
        // would stay registered with no reference left to remove them, and each notification would
        // reach both the old and the new listener.
        unregisterIfSet(broadcastManager, incomingReceiver, outgoingReceiver, connectingReceiver,
                alertedReceiver, didTerminateReceiver, talkingReceiver, termedReceiver);
        // register call incoming broadcast receiver
        incomingReceiver = new IncomingCallReceiver(this, listener);
        // Each action string must match the sender's exactly; the receiver classes never check the
        // action themselves, only the extras.
        IntentFilter intentFilter = new IntentFilter("MtcCallIncomingNotification");
        broadcastManager.registerReceiver(incomingReceiver, intentFilter);

        // register call outgoing broadcast receiver
        outgoingReceiver = new OutgoingCallReceiver(this, listener);
        intentFilter = new IntentFilter("MtcCallOutgoingNotification");
        broadcastManager.registerReceiver(outgoingReceiver, intentFilter);

        // register call connecting broadcast receiver
       connectingReceiver = new ConnectingCallReceiver(this, listener);
        intentFilter = new IntentFilter("MtcCallConnectingNotification");
        broadcastManager.registerReceiver(connectingReceiver,intentFilter);

        // register call alerted broadcast receiver
        alertedReceiver = new AlertedCallReceiver(this, listener);
        intentFilter = new IntentFilter("MtcCallAlertedNotification");
        broadcastManager.registerReceiver(alertedReceiver, intentFilter);

        // register call did terminate broadcast receiver
        didTerminateReceiver = new DidTerminateCallReceiver(this, listener);
        intentFilter = new IntentFilter("MtcCallDidTermNotification");
        broadcastManager.registerReceiver(didTerminateReceiver,intentFilter);

        // call talking
        talkingReceiver = new TalkingCallReceiver(this, listener);
        intentFilter = new IntentFilter("MtcCallTalkingNotification");
        broadcastManager.registerReceiver(talkingReceiver,intentFilter);

        // call termed
        termedReceiver = new TermedCallReceiver(this, listener);
        intentFilter = new IntentFilter("MtcCallTermedNotification");
        broadcastManager.registerReceiver(termedReceiver, intentFilter);
    }

    /**
     * Unlike registerCallReceivers, a null listener is not rejected: the receiver is still
     * registered, and VideoStatusReceiver then parses each broadcast but skips its callbacks.
     */
    public void registerVideoReceiver(Context context, VideoStatusListener listener)
    {
        LocalBroadcastManager broadcastManager = LocalBroadcastManager.getInstance(context);

        // video changed
        unregisterIfSet(broadcastManager, videoReceiver);
        videoReceiver = new VideoStatusReceiver(this, listener);
        IntentFilter intentFilter = new IntentFilter("MtcCallVideoReceiveStatusChangedNotification");
        broadcastManager.registerReceiver(videoReceiver, intentFilter);
    }

    /**
     * Replaces only networkReceiver; a null listener still registers, and NetworkStatusReceiver
     * then makes no callbacks.
     */
    public void registerNetworkReceiver(Context context, NetworkStatusListener listener)
    {
        LocalBroadcastManager broadcastManager = LocalBroadcastManager.getInstance(context);

        // network changed
        unregisterIfSet(broadcastManager, networkReceiver);
        networkReceiver = new NetworkStatusReceiver(this, listener);
        IntentFilter intentFilter = new IntentFilter("MtcCallNetworkStatusChangedNotification");
        broadcastManager.registerReceiver(networkReceiver, intentFilter);
    }


	/**
	 * Covers all nine stored receivers, the seven call ones plus video and network, and skips any
	 * whose register method has not run.
	 */
	public void unregisterAll(Context context)
	{
		LocalBroadcastManager broadcastManager = LocalBroadcastManager.getInstance(context);	
				
		if ( alertedReceiver != null)
		{
			broadcastManager.unregisterReceiver(alertedReceiver);
		}

		if ( connectingReceiver != null)
		{
			broadcastManager.unregisterReceiver(connectingReceiver);
		}
		
		if ( didTerminateReceiver != null)
		{
			broadcastManager.unregisterReceiver(didTerminateReceiver);
		}
		
		if ( talkingReceiver != null)
		{
			broadcastManager.unregisterReceiver(talkingReceiver);
		}
		
		if ( termedReceiver != null)
		{
			broadcastManager.unregisterReceiver(termedReceiver);
		}
		
		if ( videoReceiver != null)
		{
			broadcastManager.unregisterReceiver(videoReceiver);
		}
		
		
		if ( networkReceiver != null)
		{
			broadcastManager.unregisterReceiver(networkReceiver);
		}

        if ( incomingReceiver != null)
        {
            broadcastManager.unregisterReceiver(incomingReceiver);
        }

        if ( outgoingReceiver != null)
        {
            broadcastManager.unregisterReceiver(outgoingReceiver);
        }
	}
	
}
