/*
 * Once BApplication binds the IM service, converts the binder to IMessageBinder, stores it in
 * application.imService and registers application.imListener for callbacks; a RemoteException is
 * printed. Disconnection leaves imService unchanged.
 */
package com.pelrotia.bibi;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.RemoteException;

import com.pelrotia.bibi.im.MessageBinderStub;

class ImServiceConnection implements ServiceConnection {
	final BApplication application;

	ImServiceConnection(BApplication application) {
		this.application = application;
	}

	@Override
	public void onServiceConnected(ComponentName name,
			IBinder binder) {
		try {
			this.application.imService = MessageBinderStub
					.asInterface(binder);
			this.application.imService
					.registerCallback(this.application.imListener);
		} catch (RemoteException e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onServiceDisconnected(ComponentName name) {
	}
}
