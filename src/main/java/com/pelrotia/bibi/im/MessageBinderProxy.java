/*
 * Client-side IMessageBinder that turns registerCallback into a synchronous Binder transaction
 * against a remote MessageBinderStub.
 */
package com.pelrotia.bibi.im;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

class MessageBinderProxy implements IMessageBinder {
	private IBinder remote;

	MessageBinderProxy(IBinder remote) {
		this.remote = remote;
	}

	@Override
	public IBinder asBinder() {
		return remote;
	}

	public String getInterfaceDescriptor() {
		return IMessageBinder.class.getName();
	}

	@Override
	public void registerCallback(IMessageCallBack callback)
			throws RemoteException {
		Parcel data = Parcel.obtain();
		Parcel reply = Parcel.obtain();
		try {
			// IMessageBinder.class.getName() equals the stub's DESCRIPTOR string, so the stub's
			// enforceInterface check accepts this call.
			data.writeInterfaceToken(IMessageBinder.class.getName());
			data.writeStrongBinder((callback != null ? callback.asBinder()
					: null));
			remote.transact(
					MessageBinderStub.TRANSACTION_registerCallback, data,
					reply, 0);
			// Rethrows any exception the stub side wrote into the reply; the finally block
			// recycles both parcels either way.
			reply.readException();
		} finally {
			reply.recycle();
			data.recycle();
		}
	}

}
