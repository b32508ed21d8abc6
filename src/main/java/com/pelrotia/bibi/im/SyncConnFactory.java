/*
 * Supplies the sync client with mark stores under the app's files/sync folder, and with ConnPolicy
 * as its connection policy.
 */
package com.pelrotia.bibi.im;

import com.talvetra.imjson.client.sync.SyncConnPolicy;
import com.talvetra.imjson.client.sync.SyncMarkStore;
import com.talvetra.imjson.client.sync.SyncStoreFactory;
import com.pelrotia.bibi.BApplication;

import java.io.File;

public class SyncConnFactory extends SyncStoreFactory {
	@Override
	protected SyncMarkStore createStore(String path) {
		File dir = new File(BApplication.getAppContext().getFilesDir(), "sync");
		if (!dir.exists()) {
			dir.mkdirs();
		}
		// The given path is treated as relative to that folder, which is created first if it is
		// missing.
		path = new File(dir, path).getAbsolutePath();
		return super.createStore(path);
	}
	
	@Override
	public SyncConnPolicy newPacket() {
		return new ConnPolicy();
	}
}
