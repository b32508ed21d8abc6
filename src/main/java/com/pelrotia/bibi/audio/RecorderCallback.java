/*
 * Declares callbacks for recording start, file readiness, errors, cancel and stop.
 */
package com.pelrotia.bibi.audio;

import java.io.File;

public interface RecorderCallback {

	void onStart();

	void onFileReady(File file);

	void onError(int err);

	void onCancel();

	void onStop();
}
