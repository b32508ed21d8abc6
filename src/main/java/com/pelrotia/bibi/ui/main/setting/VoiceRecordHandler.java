/*
 * Drives voice recording on ActivitySettingVoiceRecord through delayed self-posted messages. Each
 * MSG_PROGRESS tick adds progressLimit to elapsedCount, then times out, judges the collected
 * samples, or takes one more peak-amplitude sample and reposts itself. MSG_TIMEOUT shows the noisy
 * error directly.
 */
package com.pelrotia.bibi.ui.main.setting;

import android.os.Handler;
import android.os.Message;

import com.media.core.utils.DebugLog;

class VoiceRecordHandler extends Handler {
	VoiceRecordHandler(ActivitySettingVoiceRecord activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
			// periodic sampling of the recorder level
			case ActivitySettingVoiceRecord.MSG_PROGRESS:
				// If the recorder is null or inactive, no message is reposted, so the sampling
				// loop ends here.
				if (activity.recorder != null && activity.recorder.isActive()) {
					DebugLog.debug((new StringBuilder()).append("count:").append(activity.noiseCount).append("  value:").append(activity.soundCount).toString());
					activity.elapsedCount = activity.elapsedCount + activity.progressLimit;
					if (activity.elapsedCount >= activity.timeoutMillis) {
						activity.showNoisyError();
					} else if (activity.noiseCount >= activity.codeLength) {
						// This is the integer average per sample. For example, soundCount 9000
						// over noiseCount 10 gives 900. If retryLimit were 500, the counters reset
						// and sampling starts over; otherwise recording completes.
						if (activity.soundCount / activity.noiseCount > activity.retryLimit) {
							activity.noiseCount = 0;
							activity.soundCount = 0;
							activity.handler.sendEmptyMessageDelayed(ActivitySettingVoiceRecord.MSG_PROGRESS, activity.progressLimit);
						} else {
							activity.completeRecording();
						}
					} else {
						activity.noiseCount++;
						activity.soundCount = activity.soundCount + activity.recorder.takePeakAmplitude();
						activity.handler.sendEmptyMessageDelayed(ActivitySettingVoiceRecord.MSG_PROGRESS, activity.progressLimit);
					}
				}
				break;
			case ActivitySettingVoiceRecord.MSG_TIMEOUT:
				activity.showNoisyError();
				break;

		}
	}

	final ActivitySettingVoiceRecord activity;
}
