/*
 * Starts recording once the needed permissions are in place. When AppUtils.isAboveApi22() is true,
 * it checks record-audio and both storage permissions and either requests them or calls
 * startRecorder. Otherwise it starts at once.
 */
package com.pelrotia.bibi.ui.main.setting;

import android.support.v4.app.ActivityCompat;

import com.media.core.utils.AppUtils;

class RequestRecordPermissionRunnable implements Runnable {
	RequestRecordPermissionRunnable(ActivitySettingVoiceRecord activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		if (AppUtils.isAboveApi22()) {
			// A result other than 0, which is PERMISSION_GRANTED, for any one permission requests
			// all three together.
			if (ActivityCompat.checkSelfPermission(activity.getApplicationContext(), "android.permission.RECORD_AUDIO") != 0 || ActivityCompat.checkSelfPermission(activity, "android.permission.WRITE_EXTERNAL_STORAGE") != 0 || ActivityCompat.checkSelfPermission(activity, "android.permission.READ_EXTERNAL_STORAGE") != 0) {
				String ps[] = new String[] {"android.permission.RECORD_AUDIO", "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE"};
				// Code 3 is what the activity's onRequestPermissionsResult receives; recording is
				// not started on this branch.
				ActivityCompat.requestPermissions(activity, ps, 3);
			} else {
				activity.startRecorder();
			}
		} else {
			activity.startRecorder();
		}
	}

	final ActivitySettingVoiceRecord activity;
}
