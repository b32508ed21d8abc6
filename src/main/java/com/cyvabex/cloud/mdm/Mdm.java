/*
 * Bridges a native audio library to Android audio routing and to ZmfAudio capture and playback.
 * configAudioTestMode picks an AudioManager mode and fills the static sAudioOutputId,
 * sAudioInputId and iAecMode fields, and startRec, stopRec, startPlay and stopPlay read those
 * fields. Those fields start as null and 0, so configAudioTestMode should run before the start
 * methods. SaveAudioMode turns the same test modes into text labels for the native side, and
 * getAmrDuration estimates a recording's length by walking its AMR frame headers. Several enum
 * ordinals are passed to native calls as plain ints.
 */
package com.cyvabex.cloud.mdm;

import android.content.Context;
import android.media.AudioManager;
import android.os.Build;
import android.util.Log;

import com.cyvabex.cloud.zmf.ZmfAudio;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;

public final class Mdm {

	//
	// aec type
	//
	enum	AEC_TYPE
	{
		/**
		 * The ordinal is the value DspSetAecMode receives, so AEC_OS is 1 and AEC_SDE is 4.
		 * Reordering these constants changes what the native side gets.
		 */
		AEC_DEFAULT,
		AEC_OS,
		AEC_AES,
		AEC_FDE,
		AEC_SDE,
	};

	//
	// Sections
	//
	public enum		EN_MDM_PROV_SECTION
	{
		/**
		 * The ordinal is passed to the ...ByType natives. EN_MDM_MMP_REMOTE is 1, so inserting a
		 * constant before it shifts the section that is queried.
		 */
		EN_MDM_MMP_LOCAL,
		EN_MDM_MMP_REMOTE,
		EN_MDM_MMP_TOPTEN,
		EN_MDM_PROV_GENERAL,
		EN_MDM_MMP_MANUAL,
	};

	//
	// file type
	//
	public enum     EN_MME_FILE_TYPE
	{
		/**
		 * The ordinal is the file type sent to RecMicStart and RecPlayStart, so EN_MME_FILE_AMR is
		 * sent as 8. Keep this order.
		 */
		EN_MME_FILE_UNKNOW,
		EN_MME_FILE_PCM,
		EN_MME_FILE_WAV,
		EN_MME_FILE_WAV_PCM,
		EN_MME_FILE_WAV_PCM_32K,
		EN_MME_FILE_WAV_PCMU,
		EN_MME_FILE_WAV_PCMA,
		EN_MME_FILE_ILBC,
		EN_MME_FILE_AMR,
		EN_MME_FILE_OPUS,
		EN_MME_FILE_AVI,
		EN_MME_FILE_AVI_VP8,
		EN_MME_FILE_AVI_I420,
		EN_MME_FILE_AVI_H264,
	};

	static {
		// Runs once when the class is first initialized. If the library fails to load, an
		// UnsatisfiedLinkError is thrown and no native method here can be used.
		System.loadLibrary("mdm");
	}

	//
	// audio mode
	//
	public enum AUDIO_TEST_MODE
	{
		AUDIO_TEST_MODE_DEFAULT,	//_DEFAULT
		AUDIO_TEST_MODE1,			//_TWO_SYS
		AUDIO_TEST_MODE2,			//_TWO_SYS_AEC
		AUDIO_TEST_MODE3,			//_VOIP
		AUDIO_TEST_MODE4,			//_VOIP_AEC
		AUDIO_TEST_MODE5,			//_MDM
		AUDIO_TEST_MODE6,			//_MDM_AEC
		AUDIO_TEST_MODE7,			//_MEDIA
		AUDIO_TEST_MODE8,
		AUDIO_TEST_MODE_REMOTE,		//_REMOTE
	};

    public native static int SetMdmServerAddr(String strIp, int nPort);
    public native static String GetMdmServerIp();
    public native static int GetMdmServerPort();
	public native static long MicGetLv();
	public native static long SpkGetLv();
    public native static int DspSetAecMode(int mode);
    public native static int DspSetAecEnable(boolean on);

	public native static int NativeDownloadMmp();
	public native static int NativeUploadMmp(String path);

	public native static int SetAudioEffect(int nMode);
	public native static int SaveAudioMode(String androidAudioMode, String androidAudioOutput, String androidAudioInput, String androidAec);

    private static native int RecMicStart(String sFileName, int mmeFileType);
    private static native int RecMicStop();
    private static native int RecPlayStart(String sFileName, int mmeFileType, int level, int workId);
    private static native int RecPlayStop();

	// Android
    static native int GetAndroidAudioMode();
    static native String GetAndroidAudioOutputDevice();
	static native String GetAndroidAudioInputDevice();
	static native int GetAndroidAudioModeByType(int modeType);
	static native String GetAndroidAudioOutputDeviceByType(int modeType);
	static native String GetAndroidAudioInputDeviceByType(int modeType);
	static native boolean GetOsAec();
	static native boolean GetOsAgc();
	static native float GetScore();
	static native int GetMmpVersion();

	@SuppressWarnings("unused")
	static String sWorkDir = null;
	/**
	 * Source and stream names handed to ZmfAudio. They stay null until configAudioTestMode assigns
	 * them.
	 */
	@SuppressWarnings("unused")
	static String sAudioOutputId = null;
	@SuppressWarnings("unused")
	static String sAudioInputId = null;
	@SuppressWarnings("unused")
	static String sAecMode = null;
	/**
	 * Set to 0 or 1 by configAudioTestMode. startRec maps 0 to AEC_SDE and any other value to
	 * AEC_OS, and passes the raw value to ZmfAudio.inputStart.
	 */
	static int 	iAecMode = 0;

	static boolean bRecStop = false;
	public static void startRec(String sFileName)
	{
		// The capture input is opened with the routing from configAudioTestMode before the native
		// recorder starts. The same 16000 and 1 are used for output in startPlay.
		ZmfAudio.inputStart(sAudioInputId, 16000, 1, iAecMode, -1);

        DspSetAecEnable(true);
		if (iAecMode == 0)
            DspSetAecMode(AEC_TYPE.AEC_SDE.ordinal());
		else
            DspSetAecMode(AEC_TYPE.AEC_OS.ordinal());

        // Records as AMR. A nonzero native result is only logged, so the ZmfAudio input stays open
        // until stopRec.
        if (RecMicStart(sFileName, EN_MME_FILE_TYPE.EN_MME_FILE_AMR.ordinal()) != 0)
		{
			Log.e("sample", "startRecordFailed!");
		}
	}

	public static void stopRec()
	{
        // This is startRec in reverse: the native recorder stops first, then the input opened on
        // the same sAudioInputId is closed.
        RecMicStop();

        ZmfAudio.inputStop(sAudioInputId);
	}

	public static void startPlay(String sFileName, int level)
	{
		// The RecPlayStart result is not checked, and the output is opened whatever it returns.
		// Work id 0 is fixed.
		RecPlayStart(sFileName, EN_MME_FILE_TYPE.EN_MME_FILE_AMR.ordinal(), level, 0);
		ZmfAudio.outputStart(sAudioOutputId, 16000, 1);
	}

	public static void stopPlay()
	{
		// Stops native playback before closing the output that startPlay opened on sAudioOutputId.
		RecPlayStop();
		ZmfAudio.outputStop(sAudioOutputId);
	}

	public static long getMicLevel()
	{
		return MicGetLv();
	}

	public static long getSpeakerLevel()
	{
		return SpkGetLv();
	}

	private static int compareVersion(String a, String b)
	{
		// Returns the first nonzero difference between dotted parts, so the sign gives the order
		// and the size carries no meaning. Example: "4.4" vs "4.4.2" gives 0, 0, then 0 - 2 = -2.
		// "7.1.1" vs "4.4.2" gives 3.
		String[] x = a.split("\\."), y = b.split("\\.");
		for (int i = 0; i < Math.max(x.length, y.length); i++)
		{
			int d = versionPart(x, i) - versionPart(y, i);
			if (d != 0)
				return d;
		}
		return 0;
	}

	private static int versionPart(String[] parts, int i)
	{
		int n = 0;
		// Reads only leading digits, so "4W" counts as 4 and an empty or non-numeric part as 0. An
		// index past the end of the array also gives 0, because the loop condition checks it.
		for (int j = 0; i < parts.length && j < parts[i].length() && Character.isDigit(parts[i].charAt(j)); j++)
			n = n * 10 + (parts[i].charAt(j) - '0');
		return n;
	}

	public static void configAudioTestMode(AUDIO_TEST_MODE audioTestMode, Context ctx)
	{
		AudioManager mAudioManager = (AudioManager) ctx.getSystemService(Context.AUDIO_SERVICE);
		String androidOs = android.os.Build.VERSION.RELEASE;

		// Android versions are compared numerically, part by dotted part.
		switch (audioTestMode)
		{
			case AUDIO_TEST_MODE_DEFAULT:
			{
				// Example "4.3": against "4.4.2" the result is -1, so this branch is skipped.
				// Against "4.2" below the result is 1, so it lands in the middle case with
				// MODE_IN_COMMUNICATION.
				if (compareVersion(androidOs, "4.4.2") >= 0)
				{
					// audio mode
					mAudioManager.setMode(AudioManager.MODE_NORMAL);

					// audio effect
					sAudioOutputId = "STREAM_VOICE_CALL";
					sAudioInputId = "VOICE_COMMUNICATION";
					// AEC_DEFAULT
					iAecMode = 0;
				}
				else
				{
					if (compareVersion(androidOs, "4.2") < 0)
					{
						// audio mode
						mAudioManager.setMode(AudioManager.MODE_NORMAL);

						// audio effect
						sAudioOutputId = "STREAM_VOICE_CALL";
						sAudioInputId = "MIC";
						// AEC_DEFAULT
						iAecMode = 0;
					}
					else
					{
						// audio mode
						mAudioManager.setMode(AudioManager.MODE_IN_COMMUNICATION);

						// audio effect
						sAudioOutputId = "STREAM_VOICE_CALL";
						sAudioInputId = "VOICE_COMMUNICATION";
						// AEC_DEFAULT
						iAecMode = 0;
					}
				}
			}
				break;

			case AUDIO_TEST_MODE1:
			{
				// audio mode
				mAudioManager.setMode(AudioManager.MODE_NORMAL);

				// audio effect
				sAudioOutputId = "STREAM_VOICE_CALL";
				sAudioInputId = "MIC";
				// AEC_DEFAULT
				iAecMode = 0;
			}
				break;
			case AUDIO_TEST_MODE2:
			{
				// audio mode
				mAudioManager.setMode(AudioManager.MODE_NORMAL);

				// audio effect
				sAudioOutputId = "STREAM_VOICE_CALL";
				sAudioInputId = "MIC";
				// AEC_OS
				iAecMode = 1;
			}
				break;
			case AUDIO_TEST_MODE3:
			{
				// audio mode
				mAudioManager.setMode(AudioManager.MODE_NORMAL);

				// audio effect
				sAudioOutputId = "STREAM_VOICE_CALL";
				sAudioInputId = "VOICE_COMMUNICATION";
				// AEC_DEFAULT
				iAecMode = 0;
			}
				break;
			case AUDIO_TEST_MODE4:
			{
				// audio mode
				mAudioManager.setMode(AudioManager.MODE_NORMAL);

				// audio effect
				sAudioOutputId = "STREAM_VOICE_CALL";
				sAudioInputId = "VOICE_COMMUNICATION";
				// AEC_OS
				iAecMode = 1;
			}
				break;
			case AUDIO_TEST_MODE5:
			{
				// audio mode
				mAudioManager.setMode(AudioManager.MODE_IN_COMMUNICATION);

				// audio effect
				sAudioOutputId = "STREAM_VOICE_CALL";
				sAudioInputId = "MIC";
				// AEC_DEFAULT
				iAecMode = 0;
			}
				break;
			case AUDIO_TEST_MODE6:
			{
				// audio mode
				mAudioManager.setMode(AudioManager.MODE_IN_COMMUNICATION);

				// audio effect
				sAudioOutputId = "STREAM_VOICE_CALL";
				sAudioInputId = "MIC";
				// AEC_OS
				iAecMode = 1;
			}
				break;
			case AUDIO_TEST_MODE7:
			{
				// audio mode
				mAudioManager.setMode(AudioManager.MODE_IN_COMMUNICATION);

				// audio effect
				sAudioOutputId = "STREAM_MUSIC";
				sAudioInputId = "VOICE_COMMUNICATION";
				// AEC_DEFAULT
				iAecMode = 0;
			}
				break;
			case AUDIO_TEST_MODE8:
			{
				// audio mode
				mAudioManager.setMode(AudioManager.MODE_IN_COMMUNICATION);

				// audio effect
				sAudioOutputId = "STREAM_VOICE_CALL";
				sAudioInputId = "VOICE_COMMUNICATION";
				// AEC_OS
				iAecMode = 1;
			}
				break;

			case AUDIO_TEST_MODE_REMOTE:
			{
				// Takes the routing from the remote section. A mode other than NORMAL or
				// IN_COMMUNICATION leaves the AudioManager mode unchanged, and an unknown device
				// string keeps the previous id.
				int audioMode = GetAndroidAudioModeByType(EN_MDM_PROV_SECTION.EN_MDM_MMP_REMOTE.ordinal());
				String sAudioOutput = GetAndroidAudioOutputDeviceByType(EN_MDM_PROV_SECTION.EN_MDM_MMP_REMOTE.ordinal());
				String sAudioInput = GetAndroidAudioInputDeviceByType(EN_MDM_PROV_SECTION.EN_MDM_MMP_REMOTE.ordinal());

				// Mode
				if (audioMode == AudioManager.MODE_NORMAL)
				{
					mAudioManager.setMode(AudioManager.MODE_NORMAL);
				}
				else if (audioMode == AudioManager.MODE_IN_COMMUNICATION)
				{
					mAudioManager.setMode(AudioManager.MODE_IN_COMMUNICATION);
				}

				// Speaker
				if (sAudioOutput.equals("STREAM_VOICE_CALL"))
					sAudioOutputId = "STREAM_VOICE_CALL";
				else if (sAudioOutput.equals("STREAM_MUSIC"))
					sAudioOutputId = "STREAM_MUSIC";

				// Mic
				if (sAudioInput.equals("VOICE_COMMUNICATION"))
					sAudioInputId = "VOICE_COMMUNICATION";
					else if (sAudioInput.equals("MIC"))
						sAudioInputId = "MIC";

					// Aec
					if (GetOsAec() == true)
						iAecMode = 1;
					else
						iAecMode = 0;
			}
				break;
		}

		// Runs after every case, remote included, so speakerphone is always on after this method.
		mAudioManager.setSpeakerphoneOn(true);

		return ;
	}

	public static boolean SaveAudioMode(AUDIO_TEST_MODE eAudioMode)
	{
		// These defaults survive only when the remote case's values match none of its tests.
		String sMode = "SYS";
		String sSpeaker = "SYS",sMic = "SYS", sAecMode = "SDE";
		String androidOs = android.os.Build.VERSION.RELEASE;

		switch (eAudioMode) {

			case AUDIO_TEST_MODE_DEFAULT:
			{
				// The same version split as in configAudioTestMode, so each case here mirrors the
				// routing set there.
				if (compareVersion(androidOs, "4.4.2") >= 0)
				{
					// audio mode
					sMode = "SYS";

					// audio effect
					sSpeaker = "SYS";
					sMic = "VoIP";
					sAecMode = "SDE";
				}
				else
				{
					if (compareVersion(androidOs, "4.2") < 0)
					{
						// audio mode
						sMode = "SYS";

						// audio effect
						sSpeaker = "SYS";
						sMic = "SYS";
						sAecMode = "SDE";
					}
					else
					{
						// audio mode
						sMode = "VoIP";

						// audio effect
						sSpeaker = "SYS";
						sMic = "VoIP";
						sAecMode = "SDE";
					}
				}

			}
				break;

			case AUDIO_TEST_MODE1:
			{
				// audio mode
				sMode = "SYS";

				// audio effect
				sSpeaker = "SYS";
				sMic = "SYS";
				sAecMode = "SDE";
			}
				break;
			case AUDIO_TEST_MODE2:
			{
				// audio mode
				sMode = "SYS";

				// audio effect
				sSpeaker = "SYS";
				sMic = "SYS";
				sAecMode = "OS";
			}
				break;
			case AUDIO_TEST_MODE3:
			{
				// audio mode
				sMode = "SYS";

				// audio effect
				sSpeaker = "SYS";
				sMic = "VoIP";
				sAecMode = "SDE";
			}
				break;
			case AUDIO_TEST_MODE4:
			{
				// audio mode
                sMode = "SYS";

				// audio effect
				sSpeaker = "SYS";
				sMic = "VoIP";
				sAecMode = "OS";
			}
				break;
			case AUDIO_TEST_MODE5:
			{
				// audio mode
				sMode = "VoIP";

				// audio effect
				sSpeaker = "SYS";
				sMic = "SYS";
				sAecMode = "SDE";
			}
				break;
			case AUDIO_TEST_MODE6:
			{
				// audio mode
				sMode = "VoIP";

				// audio effect
				sSpeaker = "SYS";
				sMic = "SYS";
				sAecMode = "OS";
			}
				break;
			case AUDIO_TEST_MODE7:
			{
				// audio mode
				sMode = "VoIP";

				// audio effect
				sSpeaker = "MUSIC";
				sMic = "VoIP";
				sAecMode = "SDE";
			}
				break;
			case AUDIO_TEST_MODE8:
			{
				// audio mode
				sMode = "VoIP";

				// audio effect
				sSpeaker = "SYS";
				sMic = "VoIP";
				sAecMode = "OS";
			}
				break;

			case AUDIO_TEST_MODE_REMOTE:
			{
				// Uses the same mapping as configAudioTestMode: MODE_NORMAL to "SYS",
				// IN_COMMUNICATION to "VoIP", STREAM_VOICE_CALL to "SYS", STREAM_MUSIC to "MUSIC",
				// VOICE_COMMUNICATION to "VoIP", MIC to "SYS", and GetOsAec true to "OS".
				int audioMode = GetAndroidAudioModeByType(EN_MDM_PROV_SECTION.EN_MDM_MMP_REMOTE.ordinal());
				String sAudioOutput = GetAndroidAudioOutputDeviceByType(EN_MDM_PROV_SECTION.EN_MDM_MMP_REMOTE.ordinal());
				String sAudioInput = GetAndroidAudioInputDeviceByType(EN_MDM_PROV_SECTION.EN_MDM_MMP_REMOTE.ordinal());

				// Mode
				if (audioMode == AudioManager.MODE_NORMAL)
				{
					sMode = "SYS";
				}
				else if (audioMode == AudioManager.MODE_IN_COMMUNICATION)
				{
					sMode = "VoIP";
				}

				// Speaker
				if (sAudioOutput.equals("STREAM_VOICE_CALL"))
					sSpeaker = "SYS";
				else if (sAudioOutput.equals("STREAM_MUSIC"))
					sSpeaker = "MUSIC";

				// Mic
				if (sAudioInput.equals("VOICE_COMMUNICATION"))
					sMic = "VoIP";
				else if (sAudioInput.equals("MIC"))
					sMic = "SYS";

				// Aec
				if (GetOsAec() == true)
					sAecMode = "OS";
				else
					sAecMode = "SDE";
			}
				break;
		}

		// The native result is discarded, and the method returns true either way.
		Mdm.SaveAudioMode(sMode, sSpeaker, sMic, sAecMode);

		return true;
	}

	public static long getAmrDuration(File file) throws IOException
	{
		long duration = -1;
		// Payload bytes per frame type, indexed by bits 3 to 6 of each frame's header byte. Types
		// with 0 bytes advance only past the header byte.
		int[] packedSize = { 12, 13, 15, 17, 19, 20, 26, 31, 5, 0, 0, 0, 0, 0,
				0, 0 };
		RandomAccessFile randomAccessFile = null;
		try
		{
			randomAccessFile = new RandomAccessFile(file, "r");
			long length = file.length();// 文件的长度
			// Skips the 6-byte AMR file header, which the fallback formula below also subtracts.
			int pos = 6;// 设置初始位置
			int frameCount = 0;// 初始帧数
			int packedPos = -1;
			byte[] datas = new byte[1];// 初始数据值
			while (pos <= length)
			{
				randomAccessFile.seek(pos);
				// A failed read means pos has reached the end of the file. The duration is then
				// replaced by the fallback (length - 6) / 650 before the frames are added.
				if (randomAccessFile.read(datas, 0, 1) != 1)
				{
					duration = length > 0 ? ((length - 6) / 650) : 0;
					break;
				}
				// The & 0x0F undoes sign extension from the byte, so the index is always 0 to 15,
				// within the 16-entry table.
				packedPos = (datas[0] >> 3) & 0x0F;
				pos += packedSize[packedPos] + 1;
				frameCount++;
			}
			// Each frame adds 20 ms. Example: ten 12.2 kbps frames (type 7, 32 bytes each) give
			// length 326, the read fails at pos 326, and the result is 320 / 650 = 0 plus 200 ms.
			// If the last frame jumps past the end, the loop exits without reading and the
			// starting -1 stays in the total.
			duration += frameCount * 20;
		} finally
		{
			if (randomAccessFile != null)
			{
				randomAccessFile.close();
			}
		}
		return duration;
	}

	public static int DownloadMmp() {
		// The thread runs on its own, so the 0 returned says nothing about whether the download
		// worked.
		new DownloadMmpThread().start();
		return 0;
	}

	public static int UploadMmp(String filePath) {
		// As with DownloadMmp, 0 comes back at once and does not reflect the upload's outcome.
		new UploadMmpThread(filePath).start();
		return 0;
	}

	static native int AnGetMaxVol();
	static native int AnGetBitrateMode();
	static native int AnSetBitrateMode(int mode);
	static native int AnSetResolution(int width, int height);
}
