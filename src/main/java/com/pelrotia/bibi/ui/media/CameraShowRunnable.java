/*
 * Switches the camera screen into its recording look when run: the shutter takes the recording
 * image, the duration text is shown and faded in, the retake button fades out, and the camera tips
 * are hidden last.
 */
package com.pelrotia.bibi.ui.media;

import com.pelrotia.bibi.R;
import android.view.View;

import com.i.core.utils.animation.AnimationUtil;

class CameraShowRunnable implements Runnable {
   final ActivityCamera activity;

   CameraShowRunnable(ActivityCamera activity) {
      this.activity = activity;
   }

   public void run() {
      this.activity.shutterButton.setImageResource(R.drawable.camera_shutter_recording);
      this.activity.durationText.setVisibility(View.VISIBLE);
      AnimationUtil.showAlphaAnimation(this.activity.durationText);
      AnimationUtil.hiddenAlphaAnimation(this.activity.retakeButton);
      // The record button is faded out only while it is visible; its current animation is cleared
      // first so the hide animation starts on its own.
      if(this.activity.recordButton.getVisibility() == View.VISIBLE) {
         this.activity.recordButton.clearAnimation();
         AnimationUtil.hiddenAlphaAnimation(this.activity.recordButton);
      }

      this.activity.hideCameraTips();
   }
}
