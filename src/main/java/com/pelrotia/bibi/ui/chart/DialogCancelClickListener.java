/*
 * Click handler for a MaterialDialog button that only dismisses the dialog and leaves the chat
 * activity running, unlike DialogDismissFinishListener, which also finishes it.
 */
package com.pelrotia.bibi.ui.chart;

import android.view.View;

import me.drakeet.materialdialog.MaterialDialog;

class DialogCancelClickListener implements View.OnClickListener{
     final   BaseChatActivity activity;
    final MaterialDialog dialog;

        DialogCancelClickListener(BaseChatActivity activity, MaterialDialog dialog) {
            this.activity = activity;
            this.dialog = dialog;
        }
        @Override
        public void onClick(View v) {
            dialog.dismiss();
        }
    }
