/*
 * Lists the recorder lifecycle states that AudioRecorder and RecordingThread check and set.
 */
package com.pelrotia.bibi.audio;

public enum RecorderState {
	INITIALIZING,

	READY,

	RECORDING,

	ERROR,

	STOPPED;
}
