/*
 * Receiving end of IMessageCallBack: a Binder whose onTransact decodes onMessage and
 * onStatusChange calls and hands them to the subclass. asInterface returns the local stub when the
 * binder lives in this process, and a MessageCallBackProxy otherwise.
 */
package com.pelrotia.bibi.im;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public abstract class MessageCallBackStub extends Binder implements
		IMessageCallBack {
	private static final String DESCRIPTOR = "com.pelrotia.bibi.im.IMessageCallBack";

	public MessageCallBackStub() {
		attachInterface(this, DESCRIPTOR);
	}

	public static IMessageCallBack asInterface(IBinder obj) {
		if (obj == null) {
			return null;
		}
		IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
		if (iin != null && iin instanceof IMessageCallBack) {
			return (IMessageCallBack) iin;
		}
		return new MessageCallBackProxy(obj);
	}

	@Override
	public IBinder asBinder() {
		return this;
	}

	@Override
	public boolean onTransact(int code, Parcel data, Parcel reply, int flags)
			throws RemoteException {
		switch (code) {
		case TRANSACTION_onMessage: {
			data.enforceInterface(DESCRIPTOR);
			String data0 = data.readString();
			this.onMessage(data0);
			reply.writeNoException();
			return true;
		}
		case TRANSACTION_onStatusChange: {
			data.enforceInterface(DESCRIPTOR);
			// The strings are read as key, then status, which must match the order in which the
			// sender wrote them.
			String data0 = data.readString();
			String data1 = data.readString();
			this.onStatusChange(data0, data1);
			reply.writeNoException();
			return true;
		}
		// INTERFACE_TRANSACTION answers descriptor queries; unknown codes fall through to Binder's
		// default handling.
		case INTERFACE_TRANSACTION: {
			reply.writeString(DESCRIPTOR);
			return true;
		}
		}
		return super.onTransact(code, data, reply, flags);
	}

	/**
	 * The codes are offsets from FIRST_CALL_TRANSACTION and must agree with the sending side.
	 */
	static final int TRANSACTION_onMessage = (IBinder.FIRST_CALL_TRANSACTION + 0);
	static final int TRANSACTION_onStatusChange = (IBinder.FIRST_CALL_TRANSACTION + 1);

}
