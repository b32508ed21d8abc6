package com.pelrotia.bibi.ui.media;

import android.view.View;

import me.drakeet.materialdialog.MaterialDialog;

/**
 * Reaches the activity through the error listener that built the dialog, and finishes it before
 * dismiss().
 */
class VideoPreviewErrorCancelListener implements View.OnClickListener {
   final VideoPreviewErrorListener errorListener;
   final MaterialDialog dialog;

   VideoPreviewErrorCancelListener(VideoPreviewErrorListener errorListener, MaterialDialog dialog) {
      this.errorListener = errorListener;
      this.dialog = dialog;
   }

   public void onClick(View view) {
      this.errorListener.activity.finish();
      this.dialog.dismiss();
   }
}
