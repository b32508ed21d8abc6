package com.pelrotia.bibi.ui.media;

import android.view.View;

import me.drakeet.materialdialog.MaterialDialog;

class VideoPreviewDialogCancelListener implements View.OnClickListener {
   final ActivityVideoPreview activity;
   final MaterialDialog dialog;

   VideoPreviewDialogCancelListener(ActivityVideoPreview activity, MaterialDialog dialog) {
      this.activity = activity;
      this.dialog = dialog;
   }

   /**
    * Finishes the activity first, then calls dismiss() on the dialog this listener was given.
    */
   public void onClick(View view) {
      this.activity.finish();
      this.dialog.dismiss();
   }
}
