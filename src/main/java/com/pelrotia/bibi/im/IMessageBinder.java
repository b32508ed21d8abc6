/*
 * Binder-callable interface with one operation: registering an IMessageCallBack.
 */
package com.pelrotia.bibi.im;

import android.os.IInterface;
import android.os.RemoteException;

public interface IMessageBinder extends IInterface {
	/**
	 * 注册回调接口
	 */
	public void registerCallback(IMessageCallBack callback) throws RemoteException;
}
