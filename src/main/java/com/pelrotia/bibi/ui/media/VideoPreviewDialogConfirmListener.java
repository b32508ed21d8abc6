package com.pelrotia.bibi.ui.media;

import android.view.View;

import me.drakeet.materialdialog.MaterialDialog;

class VideoPreviewDialogConfirmListener implements View.OnClickListener {
   final ActivityVideoPreview activity;
   final MaterialDialog dialog;

   VideoPreviewDialogConfirmListener(ActivityVideoPreview activity, MaterialDialog dialog) {
      this.activity = activity;
      this.dialog = dialog;
   }

   public void onClick(View view) {
      // Finishes the activity first, then calls dismiss() on the dialog this listener was given.
      this.activity.finish();
      this.dialog.dismiss();
   }
}
