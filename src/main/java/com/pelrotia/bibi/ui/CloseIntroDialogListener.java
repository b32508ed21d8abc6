/*
 * Close-button handler for the beta notice dialog: it dismisses the dialog, then finishes
 * ActivityIntro, which leaves the intro screen.
 */
package com.pelrotia.bibi.ui;

import android.view.View;

import me.drakeet.materialdialog.MaterialDialog;

class CloseIntroDialogListener implements View.OnClickListener {
  final com.pelrotia.bibi.ui.ActivityIntro intro;
  final MaterialDialog materialDialog;
  CloseIntroDialogListener(com.pelrotia.bibi.ui.ActivityIntro intro, MaterialDialog config) {
    this.intro = intro;
    this.materialDialog = config;
  }
  @Override
  public void onClick(View obj) {
    materialDialog.dismiss();
    intro.finish();
  }
}
