/*
 * Listener for a finished GPU image save. It resolves the saved Uri to a file path, copies that
 * file to the activity's outputPath, shows a toast and then calls postOnUiThread() on the preview.
 */
package com.pelrotia.bibi.ui.media;

import android.net.Uri;

import java.io.File;
import java.io.IOException;

import com.media.core.utils.FileUtils;
import com.pelrotia.bibi.system.ToastManager;
import jp.co.cyberagent.android.gpuimage.GPUImageView;

class ImagePreviewSaveCallback implements GPUImageView.OnPictureSavedListener {
   final ActivityImagePreview activity;

   ImagePreviewSaveCallback(ActivityImagePreview activity) {
      this.activity = activity;
   }

   public void onPictureSaved(Uri uri) {
      try {
         FileUtils.copyFile(new File(FileUtils.getPathFromUri(this.activity, uri)), new File(this.activity.outputPath));
         ToastManager.getInstance().show("\u4fdd\u5b58\u5230\u76ee\u5f55\u6d41\u661f", 0);
         this.activity.postOnUiThread();
      } catch (IOException e) {
         e.printStackTrace();
      }

   }
}
