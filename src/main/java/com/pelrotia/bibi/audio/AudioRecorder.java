/*
 * Captures audio from an Android AudioRecord into a WAV file and reports a peak-based level. A
 * factory tries sample rates until construction ends in INITIALIZING. setOutputFile must then be
 * called while the recorder is still INITIALIZING, and start moves it to READY and spawns a
 * RecordingThread. That thread reads these package-private fields directly: it writes the header
 * through prepareWavFile, switches to RECORDING, appends PCM and updates peakAmplitude. stop or
 * cancel runs finalizeRecording, which patches the header sizes, closes the file and releases the
 * device. The state field is shared between the caller's thread and the recording thread.
 */
package com.pelrotia.bibi.audio;

import android.media.AudioRecord;

import com.media.core.utils.DebugLog;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;

public class AudioRecorder{

	/**
	 * Notified on start, stop, cancel and error. Every call site checks it for null first.
	 */
	protected RecorderCallback callback;
	
	// 录制工具
	AudioRecord audioRecord = null;

	// 缓存
	byte[] buffer;

	// 声音文件保存路径
	String outputPath = null;

    // 最大振幅
    int peakAmplitude = 0;

    // 录音状态监听回调
	RecorderStateListener listener = null;

	// 文件头中记录数组大小的内容
    int recordedBytes;

	// 记录状态
    RecorderState state;

	// 计算分贝时振幅的缩放系数
    private int amplitudeScale = 600;

	/**
	 * Opened and truncated by prepareWavFile and written by RecordingThread. finalizeRecording
	 * patches its size fields and closes it.
	 */
	RandomAccessFile wavWriter;

	/**
	 * Buffer length in milliseconds of audio. At 16000 Hz this gives 120 * 16000 / 1000 = 1920
	 * frames.
	 */
	private static final int BUFFER_DURATION_MS = 120;

	private int audioSource ;
	private int sampleRate ;
	private short channelCount;
	private int audioFormat ;

	/**
	 * Set to 16 when the format equals ENCODING_16BIT and to 8 otherwise. It drives the header
	 * fields and the peak loop.
	 */
	short bitsPerSample;

    // 缓存大小（单位byte）
	private int bufferSizeBytes;

	// 缓存大小（多少个short就放多少个short）
	private int framesPerBuffer;

    // 初始化Recorder的时候，如果找不到可用的采样率就返回一个ERROR状态的对象
    public static AudioRecorder createWithPrimaryRates ()  {
		// Tries each primary rate in order and returns the first recorder that reaches
		// INITIALIZING. If none does, it returns the last attempt, which is in ERROR, so callers
		// must check getState.
		AudioRecorder recorder = null;
		int i = 0;
        while (true) {
        	recorder = new AudioRecorder(AudioConstants.CHANNEL_MONO, AudioConstants.SAMPLE_RATES_PRIMARY[i],
						AudioConstants.ENCODING_16BIT, AudioConstants.ENCODING_16BIT);
            if (recorder.getState() == RecorderState.INITIALIZING)
            	return recorder;
            i++;
            if (i >= AudioConstants.SAMPLE_RATES_PRIMARY.length)
            	return recorder;
        }
    }

	/**
	 * Same search as createWithPrimaryRates, but it starts at 16000 Hz before falling back to
	 * 8000.
	 */
	public static AudioRecorder createWithAlternateRates() {
		AudioRecorder recorder = null;
		int i = 0;
		while (true) {
			recorder = new AudioRecorder(AudioConstants.CHANNEL_MONO, AudioConstants.SAMPLE_RATES_ALTERNATE[i],
					AudioConstants.ENCODING_16BIT, AudioConstants.ENCODING_16BIT);
			if (recorder.getState() == RecorderState.INITIALIZING)
				return recorder;
			i++;
			if (i >= AudioConstants.SAMPLE_RATES_ALTERNATE.length)
				return recorder;
		}
	}

	public AudioRecorder(int audioSource, int sampleRate, int channelConfig, int audioFormat) {

        // Any exception here, including the one thrown for a failed AudioRecord, leaves state as
        // ERROR instead of propagating out of the constructor.
        try {
							
			if (audioFormat == AudioConstants.ENCODING_16BIT)
				bitsPerSample = 16;
			else
				bitsPerSample = 8;
	
			if (channelConfig == AudioConstants.CHANNEL_STEREO)
	             channelCount = 1;
			else
	             channelCount = 2;

			this.audioSource = audioSource;
			this.sampleRate = sampleRate;
			this.audioFormat = audioFormat;
			// Example at 16000 Hz and 16 bits: framesPerBuffer is 1920, and bufferSizeBytes is
			// 1920 * 2 * 16 * channelCount / 8 = 7680 * channelCount.
			this.framesPerBuffer = BUFFER_DURATION_MS * sampleRate / 1000;
			this.bufferSizeBytes = this.framesPerBuffer * 2 * bitsPerSample
					* channelCount / 8;
							

			int minBufferSize = AudioRecord.getMinBufferSize(sampleRate,
					channelConfig, audioFormat);

			// The size is raised to the platform minimum. framesPerBuffer is then recomputed with
			// the same divisor, so the two values stay consistent.
			if (this.bufferSizeBytes < minBufferSize) {
				this.bufferSizeBytes = minBufferSize;
                this.framesPerBuffer = this.bufferSizeBytes / (2 * bitsPerSample * channelCount / 8);
            }

            audioRecord = new AudioRecord(audioSource, sampleRate, channelConfig, audioFormat, bufferSizeBytes);
			if (audioRecord.getState() != AudioRecord.STATE_INITIALIZED) {
				int i = audioRecord.getState();
		        // The half-built AudioRecord is released before the throw, so a failed recorder
		        // holds no device. The throw lands in the catch below.
		        this.audioRecord.release ();		 
		        throw new Exception("AudioRecord initialization failed  state="+ i);
			} else {
				this.peakAmplitude = 0;
				this.outputPath = null;
				this.state = RecorderState.INITIALIZING;
			}
		} catch (Exception e) {
			state = RecorderState.ERROR;
		}
    }

	public void start() {
		// 状态从INITIALIZING进入READY，其他状态都是非法状态，跳到ERROR
		if (state == RecorderState.INITIALIZING) {
			// The byte count is reset so the header sizes cover only this session. Because it was
			// just set to 0, the onStart check reduces to callback != null.
			this.recordedBytes = 0;
			this.state = RecorderState.READY;

			if (this.recordedBytes == 0 && callback != null)
				callback.onStart();
			// Capture runs on a new thread, so start returns at once, before the file is even
			// opened.
			new RecordingThread(this).start();
		} else {
			// Calling start in any state other than INITIALIZING counts as an error. handleError
			// releases the device and reports onError(0).
			this.state = RecorderState.ERROR;
			handleError();
		}
	}

	/**
	 * 释放资源（录音、置状态）
	 */
	private void finalizeRecording() {

		// 状态置为STOP
		if (state == RecorderState.RECORDING) {
			// Setting STOPPED first ends RecordingThread's loop. A write it then attempts on the
			// closed file is swallowed because the state is no longer RECORDING.
			state = RecorderState.STOPPED;
			try {
				// RandomAccessFile writes big-endian, so reverseBytes yields the little-endian
				// fields WAV uses. For 32000 data bytes, offset 4 gets 32036, which is the 44-byte
				// header minus 8 plus the data.
				wavWriter.seek(4); // Write size to RIFF header
				wavWriter.writeInt(Integer.reverseBytes(36 + recordedBytes));

				wavWriter.seek(40); // Write size to Subchunk2Size field
				wavWriter.writeInt(Integer.reverseBytes(recordedBytes));

			} catch (Exception e) {
                state = RecorderState.ERROR;
            } finally {
				try {
					if (wavWriter != null) wavWriter.close();
				} catch (IOException ignored) {
				}
			}
		}
		// 状态从READY转到STOPPED
		else if (state != RecorderState.STOPPED) {
			// READY becomes STOPPED because no file was opened yet. INITIALIZING and ERROR become
			// ERROR, and STOPPED is left as it is.
			if (state == RecorderState.READY) {
				state = RecorderState.STOPPED;
			} else state = RecorderState.ERROR;
		}

		// 释放audioRecord
		try {
			// Release runs on every path, including repeated stops, and any exception from it is
			// ignored.
			audioRecord.release( );
		} catch(Exception ignored) {
		}

	}

    public void stop() {
        // onStop is reported whatever state finalizeRecording leaves behind, even ERROR.
        finalizeRecording();
        if (callback != null)
			callback.onStop();
    }
	//取消录制
	public synchronized void cancel() {
		// Does the same teardown as stop, so the WAV file is kept and finalized. The only
		// difference is that it reports onCancel.
		finalizeRecording();
		if (callback != null)
			callback.onCancel();
	}

    /**
     * Used by start and RecordingThread on failure. It always reports error code 0.
     */
    final void handleError() {
		this.state = RecorderState.ERROR;
		try {
			this.audioRecord.release ();
		} catch (Exception ignored) {
		}

		if (this.callback != null)
			this.callback.onError(0);
	}

    // 录音状态
	public RecorderState getState() {
		return state;
	}

	public void setListener(RecorderStateListener listener) {
		this.listener = listener;
	}

	public int getSampleRate() {
		return sampleRate;
	}

	public void setOutputFile(File file) {
		// Ignored outside INITIALIZING. A null file throws NullPointerException here.
		if (state == RecorderState.INITIALIZING) outputPath = file.getPath();
	}

    public int takePeakAmplitude() {
    	// Read-and-reset: each call returns the peak since the previous call, and 0 when the
    	// recorder is not recording.
    	if (state == RecorderState.RECORDING) {
			int peakAmplitude = this.peakAmplitude;
    		this.peakAmplitude = 0;
    		return peakAmplitude;
    	}
    	return 0;
    }

    public int getDecibelLevel() {
    	// Example: a peak of 12000 / 600 gives 20, and 20 * log10(20) truncates to 26. Any peak
    	// below 1200 scales to 1 or less and ends up at the floor of 5. A full-scale 32767 gives
    	// 34.
    	int amplitudeScaled = takePeakAmplitude() / this.amplitudeScale;
    	
    	int fd = 0;
        if (amplitudeScaled > 1)fd = (int) (20 * Math.log10(amplitudeScaled));

        fd = Math.max(fd, 5);

        DebugLog.debug("分贝：" + fd);
        
        return fd;
    }

	public void prepareWavFile() throws Exception {
        try {
			// Writes a 44-byte PCM header. The sizes at offsets 4 and 40 are zero placeholders
			// that finalizeRecording fills in. setLength(0) discards any earlier content.
			wavWriter = new RandomAccessFile(outputPath, "rw");
			wavWriter.setLength(0);
			wavWriter.writeBytes("RIFF");
			wavWriter.writeInt(0);
			wavWriter.writeBytes("WAVE");
			wavWriter.writeBytes("fmt ");
			wavWriter.writeInt(Integer.reverseBytes(16));
			wavWriter.writeShort(Short.reverseBytes((short) 1));
			wavWriter.writeShort(Short.reverseBytes(channelCount));
			wavWriter.writeInt(Integer.reverseBytes(sampleRate));
			// Byte rate is sampleRate * bitsPerSample * channelCount / 8. For example, 16000 * 16
			// * 1 / 8 = 32000.
			wavWriter.writeInt(Integer.reverseBytes(sampleRate * bitsPerSample
					* channelCount / 8));
			wavWriter.writeShort(Short.reverseBytes((short) (channelCount
					* bitsPerSample / 8)));
			wavWriter.writeShort(Short.reverseBytes(bitsPerSample));
			wavWriter.writeBytes("data");
			wavWriter.writeInt(0);
			// Read buffer of framesPerBuffer frames, which is about half of bufferSizeBytes
			// because that size carries an extra factor of 2.
			buffer = new byte[framesPerBuffer * bitsPerSample / 8
					* channelCount];
		} catch (Exception e) {
			state = RecorderState.ERROR;
			// State is set to ERROR before rethrowing. RecordingThread catches the exception and
			// calls handleError.
			throw new Exception("Error on prepare randomAccessWriter");
		}
    }

    // 组合为short
    final short toSample(byte low, byte high) {
    	// Little-endian pair. The low byte is masked to stop sign extension, and the high byte
    	// keeps its sign. For example, 0xFF,0xFF gives -1 and 0x00,0x80 gives -32768.
    	return (short)((low & 0xFF) | (high << 8));
    }
    
    public boolean isActive() {
    	// READY counts as active because the recording thread may still be opening the file.
    	return state == RecorderState.RECORDING || state == RecorderState.READY;
    }

}
