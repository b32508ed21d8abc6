/*
 * Call lifecycle callbacks driven by the receivers CallReceiverRegistry registers; methods taking
 * callId get it from the broadcast's JSON.
 */
package com.pelrotia.bibi.system.account;

public interface CallEventListener
{

    public void onOutgoingCall();

    public void onIncomingCall(int callId);

    public void onAlerted();

    public void onConnecting(int callId);

    public void onDidTerminate();

    public void onTalking(int callId);

    public void onTermed(int callId);

}
