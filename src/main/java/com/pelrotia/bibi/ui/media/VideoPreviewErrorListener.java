/*
 * Playback error handler for the video preview. It shows a dialog that can be cancelled by
 * touching outside it. Both its confirm and cancel buttons finish the activity and then dismiss
 * the dialog.
 */
package com.pelrotia.bibi.ui.media;

import com.pelrotia.bibi.R;
import android.media.MediaPlayer;

import me.drakeet.materialdialog.MaterialDialog;

class VideoPreviewErrorListener implements MediaPlayer.OnErrorListener {
   final ActivityVideoPreview activity;

   VideoPreviewErrorListener(ActivityVideoPreview activity) {
      this.activity = activity;
   }

   public boolean onError(MediaPlayer player, int what, int extra) {
      MaterialDialog dialog = new MaterialDialog(this.activity);
      dialog.setTitle("\u63d0\u793a");
      dialog.setMessage("\u89c6\u9891\u64ad\u653e\u5931\u8d25");
      dialog.setCanceledOnTouchOutside(true);
      dialog.setPositiveButton(R.string.confirm, new VideoPreviewErrorConfirmListener(this, dialog));
      dialog.setNegativeButton(R.string.cancel, new VideoPreviewErrorCancelListener(this, dialog));
      dialog.show();
      // Returning true marks the error as handled, so MediaPlayer does not go on to call its
      // completion listener.
      return true;
   }
}
