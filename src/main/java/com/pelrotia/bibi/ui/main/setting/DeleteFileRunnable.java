/*
 * Deletes the file given at construction when run, so the removal can be handed to any executor or
 * handler as a Runnable.
 */
package com.pelrotia.bibi.ui.main.setting;

import java.io.File;

class DeleteFileRunnable implements Runnable {
	DeleteFileRunnable(ActivitySettingVoiceRecord activity, File file) {
		this.activity = activity;
		this.file = file;
	}

	@Override
	public void run() {
		file.delete();
	}

	final ActivitySettingVoiceRecord activity;
	final File file;
}
