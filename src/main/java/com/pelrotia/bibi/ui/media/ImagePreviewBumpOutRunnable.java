/*
 * Deferred task that makes one view fully opaque and then plays the bump-out animation on it.
 */
package com.pelrotia.bibi.ui.media;

import android.view.View;

import com.i.core.utils.animation.AnimationUtil;

class ImagePreviewBumpOutRunnable implements Runnable {
   final ActivityImagePreview activity;
   final View view;

   ImagePreviewBumpOutRunnable(ActivityImagePreview activity, View view) {
      this.activity = activity;
      this.view = view;
   }

   public void run() {
      // Opacity is set to 1 first, so the view can be seen during the animation even if it was
      // left transparent.
      this.view.setAlpha(1.0F);
      AnimationUtil.bumpOutView(this.view);
   }
}
