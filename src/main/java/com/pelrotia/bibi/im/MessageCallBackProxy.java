/*
 * Client side of a Binder interface. Each IMessageCallBack call is marshalled into a Parcel and
 * sent with transact to the remote object. Any exception written back by the other side is
 * rethrown by readException.
 */
package com.pelrotia.bibi.im;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

class MessageCallBackProxy implements IMessageCallBack {
	private static final String DESCRIPTOR = "com.pelrotia.bibi.im.IMessageCallBack";
	private IBinder remote;

	MessageCallBackProxy(IBinder remote) {
		this.remote = remote;
	}

	@Override
	public IBinder asBinder() {
		// Returns the remote binder this proxy was built around.
		return remote;
	}

	@Override
	public void onMessage(String will) throws RemoteException {
		Parcel data = Parcel.obtain();
		Parcel reply = Parcel.obtain();
		try {
			// The interface token goes first so the receiving stub can check the descriptor.
			// Arguments must follow in the order the stub reads them.
			data.writeInterfaceToken(DESCRIPTOR);
			data.writeString(will);
			// Flag 0 makes the call synchronous: it blocks until the reply parcel is filled.
			remote.transact(MessageCallBackStub.TRANSACTION_onMessage, data, reply, 0);
			reply.readException();
		} finally {
			// Both parcels are returned to the pool even when transact or readException throws.
			reply.recycle();
			data.recycle();
		}
	}

	@Override
	public void onStatusChange(String key, String status) throws RemoteException {
		Parcel data = Parcel.obtain();
		Parcel reply = Parcel.obtain();
		try {
			data.writeInterfaceToken(DESCRIPTOR);
			data.writeString(key);
			data.writeString(status);
			remote.transact(MessageCallBackStub.TRANSACTION_onStatusChange, data, reply, 0);
			reply.readException();
		} finally {
			reply.recycle();
			data.recycle();
		}
	}
}
