/*
 * Runs one recording session for an AudioRecorder on its own thread, working directly on the
 * recorder's fields. From READY with an initialized device and an output path, it writes the WAV
 * header, sets RECORDING, waits, starts capture, then loops reading buffers into the file and
 * updating the peak. stop or cancel changes the state from another thread, and that ends the loop.
 * Every exception, including an illegal starting state, is routed to handleError.
 */
package com.pelrotia.bibi.audio;

import android.media.AudioRecord;

// 录制线程
class RecordingThread extends Thread {

	final AudioRecorder recorder;

	RecordingThread(AudioRecorder audioRecorder) {
		recorder = audioRecorder;
	}

	@Override
    public void run() {
    	
        try {
        	if (recorder.state == RecorderState.READY) {
        		if (recorder.audioRecord.getState () == AudioRecord.STATE_INITIALIZED && recorder.outputPath != null) {
        			// 写入文件头
        			recorder.prepareWavFile();

        			recorder.state = RecorderState.RECORDING;

        			// A stop during this 300 ms wait leaves the state no longer RECORDING, so
        			// capture is never started.
        			Thread.sleep(300);

        			// 启动录制并读入缓存
                    if(recorder.state == RecorderState.RECORDING) {
						recorder.audioRecord.startRecording ();
                        // The first buffer read here is discarded and never written to the file.
                        recorder.audioRecord.read(recorder.buffer, 0, recorder.buffer.length);
                    }

                    // Ends when the state leaves RECORDING or read returns a negative error. Only
                    // the bytes returned by each read are written.
                    int readCount;
                    while(recorder.state == RecorderState.RECORDING && (readCount = recorder.audioRecord.read(recorder.buffer, 0, recorder.buffer.length)) >= 0){
                        // 写入文件（整个缓存）
                        int length = readCount;
                    	// Write errors while still recording end the recording and are reported; one after
                    	// a stop, which closes the file, is not.
                    	try {
							recorder.wavWriter.write(recorder.buffer, 0, length);
                            recorder.recordedBytes += length;

                            // 找到峰值
                            if (recorder.bitsPerSample == 16) {
                                // Each byte pair forms one sample. The clamp turns -32768, whose
                                // absolute value is 32768, into 32767, so the peak fits a short.
                                for (int i = 0;i < length / 2; i++) {
                                    // 返回short
                                    short sample = recorder.toSample(recorder.buffer[i*2], recorder.buffer[i*2+1]);
                                    // 最大振幅
                                    int magnitude = Math.min(Math.abs((int) sample), Short.MAX_VALUE);
                                    if (magnitude > recorder.peakAmplitude) {
                                        // Positive and negative samples both raise the peak.
                                        recorder.peakAmplitude = (short) magnitude;
                                    }
                                }
                            }
                            else {
                                // Bytes are signed in Java, so only values 1 to 127 can raise the
                                // peak here.
                                for (int i = 0; i < length; i++) {
                                    if (recorder.buffer[i] > recorder.peakAmplitude) {
                                        recorder.peakAmplitude = recorder.buffer[i];
                                    }
                                }
                            }
						} catch (Exception writeError) {
							if (recorder.state == RecorderState.RECORDING) throw writeError;
						}
                    }
        		} else if (recorder.state == RecorderState.READY) {
                    // READY, but with an uninitialized device or no output path set.
                    throw new Exception("prepare() method called on uninitialized recorder");
                }
        	} else if (recorder.state != RecorderState.STOPPED) {
                // Reaching STOPPED before the thread runs, as when stop follows start quickly,
                // exits quietly. Any other state is an error.
                throw new Exception("prepare() method called on illegal state:" + String.valueOf(recorder.state));
            }
        }
        catch(Exception e) {
            // handleError sets ERROR, releases the device and reports onError(0).
            recorder.handleError();
        }
    }
}
