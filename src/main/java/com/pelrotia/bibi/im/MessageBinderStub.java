/*
 * Server-side Binder base for IMessageBinder: subclasses implement registerCallback, and
 * onTransact unpacks incoming calls into it. asInterface hands back the local object within the
 * same process, or a MessageBinderProxy otherwise.
 */
package com.pelrotia.bibi.im;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public abstract class MessageBinderStub extends Binder implements
		IMessageBinder {
	private static final String DESCRIPTOR = "com.pelrotia.bibi.im.IMessageBinder";

	public MessageBinderStub() {
		attachInterface(this, DESCRIPTOR);
	}

	public static IMessageBinder asInterface(IBinder obj) {
		if (obj == null) {
			return null;
		}
		// attachInterface in the constructor makes this lookup return the stub itself for a local
		// binder.
		IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
		if (iin != null && iin instanceof IMessageBinder) {
			return (IMessageBinder) iin;
		}
		return new MessageBinderProxy(obj);
	}

	@Override
	public IBinder asBinder() {
		return this;
	}

	@Override
	public boolean onTransact(int code, Parcel data, Parcel reply, int flags)
			throws RemoteException {
		switch (code) {
		case TRANSACTION_registerCallback: {
			data.enforceInterface(DESCRIPTOR);
			// A null binder from the caller becomes a null callback, which is passed on to
			// registerCallback as null.
			IMessageCallBack callback = MessageCallBackStub.asInterface(data
					.readStrongBinder());
			this.registerCallback(callback);
			reply.writeNoException();
			return true;
		}
		case INTERFACE_TRANSACTION: {
			reply.writeString(DESCRIPTOR);
			return true;
		}
		}
		return super.onTransact(code, data, reply, flags);
	}

	/**
	 * Must equal the code that MessageBinderProxy sends.
	 */
	static final int TRANSACTION_registerCallback = (IBinder.FIRST_CALL_TRANSACTION + 0);

}
