/*
 * Runnable wrapper around File.delete for the recording file passed in, so it can be scheduled on
 * another thread or handler.
 */
package com.pelrotia.bibi.ui.main.setting;

import java.io.File;

class DeleteRecordFileRunnable implements Runnable {
	DeleteRecordFileRunnable(ActivitySettingVoiceRecord activity, File file) {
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
