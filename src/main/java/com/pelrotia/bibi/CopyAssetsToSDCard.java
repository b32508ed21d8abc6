/*
 * Background service that, each time it is started, makes sure the light-room filter archive
 * bundled in assets is unpacked under the BitmapAssetLoader root path. onHandleIntent runs on the
 * IntentService worker thread. When the unpacked directory is missing, or a leftover zip shows an
 * unfinished run, it copies the asset to a versioned zip file, unzips it and deletes the zip.
 * copyAssetFile and writeStreamToFile do the byte copying, and copyRawResource offers the same for
 * raw resources.
 */
package com.pelrotia.bibi;

import android.app.IntentService;
import android.content.Intent;
import android.content.res.Resources;

import com.alrato.lightroom.service.BitmapAssetLoader;
import com.alrato.lightroom.utils.zip.ZipUtils;
import com.media.core.utils.DebugLog;
import com.media.core.utils.FileUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class CopyAssetsToSDCard extends IntentService{

	public CopyAssetsToSDCard() {
		super("CopyAssetsToSDCard");
	}

	@Override
	protected void onHandleIntent(Intent intent) {


		String lightFilterZipVersion = zipVersion;
		// With zipVersion "1" the temporary archive is root/light_room_filters.zip.1, next to the
		// root/light_room_filters directory.
		String lightFilterDir = BitmapAssetLoader.getRootPath(this) + "/light_room_filters.zip." + lightFilterZipVersion;
		String lightFilterUnZipDir = BitmapAssetLoader.getRootPath(this) + "/light_room_filters";
		
		DebugLog.debug(lightFilterDir);

		File lightFilterZipDirFile = new File(lightFilterDir);
		File lightFilterUnzipDirFile = new File(lightFilterUnZipDir);
		
		// The unzipped directory counts as complete only when the temporary zip is gone, since the
		// zip is deleted after a successful unzip. zipVersion affects just the temporary zip name.
		boolean lightFilterExisted = lightFilterUnzipDirFile.exists() && !lightFilterZipDirFile.exists();
		if(! lightFilterExisted ){
			FileUtils.prepareDirectory(lightFilterUnZipDir);
			DebugLog.debug("do copy");
			this.copyAssetFile("light_room_filters.zip", lightFilterDir);
			try {
				// If unzip throws, the half-filled directory is removed while the zip stays, so on
				// the next run the completeness check fails and the copy is repeated.
				ZipUtils.unzip(lightFilterDir);
				if(lightFilterZipDirFile.exists()){
					lightFilterZipDirFile.delete();
				}
			} catch (Exception e) {
				e.printStackTrace();
				FileUtils.delete(lightFilterUnZipDir);
			}
		}
		
		
	}

	/**
	 * Instance initializers run during construction, so this value is set before onHandleIntent
	 * reads it.
	 */
	String zipVersion = "1";

	@SuppressWarnings("unused")
	private void copyRawResource(int resId, String basePath, String suffix) {
		try {
			String name = this.getResources().getResourceEntryName(resId);
			// The target name is the resource entry name plus suffix; for example, entry logo with
			// suffix .png gives basePath/logo.png.
			name = name + suffix;
			File folder = new File(basePath);
			if (!folder.exists()) {
				folder.mkdirs();
			}
			File targetFile = new File(folder, name);
			Resources resource = getResources();
			InputStream is = resource.openRawResource(resId);
			writeStreamToFile(is, targetFile);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	private void copyAssetFile(String inputFileName, String targetPath) {
		try {
			InputStream is = getResources().getAssets().open(inputFileName);
			
			// Parent directories are created first because FileOutputStream does not create them.
			File tempDir = new File(targetPath).getParentFile();
			if (!tempDir.exists()) {
				tempDir.mkdirs();
			}
			writeStreamToFile(is, new File(targetPath));
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	private void writeStreamToFile(InputStream input, File targetFile) {
		InputStream is = null;
		OutputStream os = null;
		try {
			is = input;

			os = new FileOutputStream(targetFile);

			byte[] data = new byte[1024]; // 存储从文件中读出的数据

			int length;
			// Copies in 1 KB chunks until read reports end of stream; the finally block closes
			// both streams, including the asset stream handed in by the caller.
			while ((length = is.read(data)) > 0) {
				os.write(data, 0, length);
			}
			os.flush();
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			try {
				if (is != null) {
					is.close();
				}
				if (os != null) {
					os.close();
				}
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}

}
