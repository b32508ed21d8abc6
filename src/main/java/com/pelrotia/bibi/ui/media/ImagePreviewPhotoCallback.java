package com.pelrotia.bibi.ui.media;

import android.net.Uri;

import jp.co.cyberagent.android.gpuimage.dn;

class ImagePreviewPhotoCallback implements dn {
   final ActivityImagePreview activity;

   ImagePreviewPhotoCallback(ActivityImagePreview activity) {
      this.activity = activity;
   }

   /**
    * Unlike the save callback, this copies nothing and ignores the Uri.
    */
   public void a(Uri uri) {
      this.activity.postOnUiThread();
   }
}
