/*
 * Positive-button handler for the dialog built in ActivityIntro.showRegisterNoticeDialog. It
 * dismisses the dialog and opens ActivityMobileInput with a push-in transition, and it leaves the
 * intro activity open.
 */
package com.pelrotia.bibi.ui;

import android.view.View;

import com.media.core.utils.TransitionType;
import com.pelrotia.bibi.system.AppRouter;
import com.pelrotia.bibi.ui.author.ActivityMobileInput;

import me.drakeet.materialdialog.MaterialDialog;

class ConfirmIntroDialogListener implements View.OnClickListener {
  final com.pelrotia.bibi.ui.ActivityIntro intro;
  final MaterialDialog materialDialog;
  ConfirmIntroDialogListener(com.pelrotia.bibi.ui.ActivityIntro intro, MaterialDialog config) {
    this.intro = intro;
    this.materialDialog = config;
  }
  @Override
  public void onClick(View obj) {
    materialDialog.dismiss();
    AppRouter.openActivityWithTransition(ActivityMobileInput.class, TransitionType.PUSH_IN);
  }
}
