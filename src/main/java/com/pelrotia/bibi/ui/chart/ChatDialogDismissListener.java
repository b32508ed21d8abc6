/*
 * Closes the MaterialDialog given at construction when the view it listens to is clicked. Each
 * listener instance is tied to exactly one dialog.
 */
package com.pelrotia.bibi.ui.chart;

import android.view.View;

import me.drakeet.materialdialog.MaterialDialog;

class ChatDialogDismissListener implements View.OnClickListener {
  private final FragmentChat chat;
  private final MaterialDialog dialog;

  ChatDialogDismissListener(FragmentChat chat, MaterialDialog d) {
    this.chat = chat;
    this.dialog = d;
  }

  @Override public void onClick( View p0) {
    dialog.dismiss();
  }
}
