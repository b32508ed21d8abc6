/*
 * Listener for a finished GPU image save; it ignores the saved Uri and calls postOnUiThread() on
 * the preview.
 */
package com.pelrotia.bibi.ui.media;

import android.net.Uri;

import jp.co.cyberagent.android.gpuimage.GPUImageView;

class ImagePreviewPhotoCallback implements GPUImageView.OnPictureSavedListener {
   final ActivityImagePreview activity;

   ImagePreviewPhotoCallback(ActivityImagePreview activity) {
      this.activity = activity;
   }

   public void onPictureSaved(Uri uri) {
      this.activity.postOnUiThread();
   }
}
