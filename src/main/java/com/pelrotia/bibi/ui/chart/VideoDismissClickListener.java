/*
 * Dialog button handler for a video item that only dismisses the dialog, unlike
 * VideoRetryClickListener, which also queues a retry.
 */
package com.pelrotia.bibi.ui.chart;

import android.view.View;

import me.drakeet.materialdialog.MaterialDialog;

class VideoDismissClickListener implements View.OnClickListener{
        final ItemViewVideoModeBase base;
        final MaterialDialog dialog;

        VideoDismissClickListener(ItemViewVideoModeBase base, MaterialDialog dialog) {
            this.base = base;
            this.dialog = dialog;
        }
        @Override
        public void onClick(View v) {
            dialog.dismiss();
        }
    }
