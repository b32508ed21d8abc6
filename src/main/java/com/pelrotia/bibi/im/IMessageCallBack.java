/*
 * Binder-callable callback with two operations: one message string, and a key/status string pair.
 */
package com.pelrotia.bibi.im;

import android.os.IInterface;
import android.os.RemoteException;

public interface IMessageCallBack extends IInterface {
	public void onMessage(String will) throws RemoteException;
	
	public void onStatusChange(String key, String status) throws RemoteException;
}
