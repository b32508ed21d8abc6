/*
 * Animation callback for the image preview. When the animation starts, it makes the bottom panel
 * opaque. When it ends, it applies the chosen filter index to the filter group, sets that group on
 * the GPU image view and animates the action items in.
 */
package com.pelrotia.bibi.ui.media;

import android.view.animation.Animation;

import com.pelrotia.bibi.system.settings.SettingsManager;

class ImagePreviewFilterListener implements Animation.AnimationListener {
   final ActivityImagePreview activity;

   ImagePreviewFilterListener(ActivityImagePreview activity) {
      this.activity = activity;
   }

   public void onAnimationStart(Animation animation) {
      this.activity.bottomContentView.setAlpha(1.0F);
   }

   public void onAnimationEnd(Animation animation) {
      // The filter is selected before setFilter, so the view gets the group with the chosen filter
      // already active.
      this.activity.filterGroup.selectFilter(this.activity.filterIndex);
      this.activity.gpuImageView.setFilter(this.activity.filterGroup);
      if(!SettingsManager.getInstance().globalSettings.getBoolean("KEY_SWIP_SAVED", Boolean.valueOf(false))) {
         ;
      }

      this.activity.animateActionItems();
   }

   public void onAnimationRepeat(Animation animation) {
   }
}
