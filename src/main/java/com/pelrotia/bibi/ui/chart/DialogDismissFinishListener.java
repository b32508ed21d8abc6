/*
 * Click handler for a MaterialDialog button that dismisses the dialog and then finishes the chat
 * activity, so one tap both closes the prompt and leaves the screen.
 */
package com.pelrotia.bibi.ui.chart;

import android.view.View;

import me.drakeet.materialdialog.MaterialDialog;

class DialogDismissFinishListener implements View.OnClickListener{
        final BaseChatActivity activity;
        final MaterialDialog dialog;

        DialogDismissFinishListener(BaseChatActivity activity, MaterialDialog dialog) {
            this.activity = activity;
            this.dialog = dialog;
        }
        @Override
        public void onClick(View v) {
            dialog.dismiss();
            activity.finish();
        }
    }
