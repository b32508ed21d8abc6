/*
 * Finishes the image preview's send step. It cancels any showing toast and packs the preview's
 * state into an ImagePreviewSendInfo. With no receiver id, it opens the select-friend screen.
 * Otherwise it returns the info as JSON to the caller and closes the preview with a grow-fade
 * transition.
 */
package com.pelrotia.bibi.ui.media;

import android.text.TextUtils;

import com.media.core.utils.TransitionType;
import com.pelrotia.bibi.system.AppRouter;
import com.pelrotia.bibi.system.ToastManager;

class ImagePreviewSendRunnable implements Runnable {
   final ActivityImagePreview activity;

   ImagePreviewSendRunnable(ActivityImagePreview activity) {
      this.activity = activity;
   }

   public void run() {
      ToastManager.getInstance().cancel();
      // 0 when the image comes from the picture album, 1 otherwise
      int source = TextUtils.isEmpty(this.activity.fromSource)?1:(!this.activity.fromSource.equals("KEY_FROM_PIC_ALBUM")?1:0);
      // swiped is true for any filterIndex above 0. hasStickers is true when the sticker container
      // has at least one child. tipChecked mirrors the save tip's selected state, and enabled
      // takes filtersApplied.
      ImagePreviewSendInfo info = new ImagePreviewSendInfo(this.activity, this.activity.remoteId, this.activity.outputPath, this.activity.stickerText, source, this.activity.filterIndex > 0, this.activity.stickerContainerView.getChildCount() > 0, this.activity.saveTipsView.isSelected(), this.activity.filtersApplied);
      // When remoteId is empty or null, the select-friend URL is built from outputPath and
      // fromSource and opened in ActivitySelectGroupMessageUser with a push-in transition.
      if(TextUtils.isEmpty(this.activity.remoteId)) {
         AppRouter.openUrlInActivityWithTransition(AppRouter.buildSelectFriendUrl(this.activity.outputPath, false, (String)null, this.activity.fromSource), ActivitySelectGroupMessageUser.class, TransitionType.PUSH_IN);
      } else {
         this.activity.returnResult(info.toJson(), ImagePreviewSendInfo.class);
         this.activity.finishWithAnimation(TransitionType.GROW_FADE);
      }
   }
}
