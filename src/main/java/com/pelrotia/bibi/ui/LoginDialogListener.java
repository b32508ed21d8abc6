/*
 * Positive-button handler of the beta notice dialog, for users who already have an account: it
 * dismisses the dialog and opens ActivityMobileInput with a push-in transition, the same target
 * that ConfirmIntroDialogListener opens.
 */
package com.pelrotia.bibi.ui;

import android.view.View;

import com.media.core.utils.TransitionType;
import com.pelrotia.bibi.system.AppRouter;
import com.pelrotia.bibi.ui.author.ActivityMobileInput;

import me.drakeet.materialdialog.MaterialDialog;

class LoginDialogListener implements View.OnClickListener {
  final com.pelrotia.bibi.ui.ActivityIntro intro;
  final MaterialDialog materialDialog;
  LoginDialogListener(com.pelrotia.bibi.ui.ActivityIntro intro, MaterialDialog config) {
    this.intro = intro;
    this.materialDialog = config;
  }
  @Override
  public void onClick(View  view) {
    materialDialog.dismiss();
    AppRouter.openActivityWithTransition(ActivityMobileInput.class, TransitionType.PUSH_IN);
  }
}
