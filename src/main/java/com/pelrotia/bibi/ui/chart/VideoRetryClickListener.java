/*
 * Dialog button handler that submits the video item's runInBackground call to the main thread pool
 * through VideoRetryRunnable. It then dismisses the dialog without waiting for that work.
 */
package com.pelrotia.bibi.ui.chart;

import android.view.View;

import com.i.core.reference.ThreadPools;
import me.drakeet.materialdialog.MaterialDialog;

class VideoRetryClickListener implements View.OnClickListener{
        final ItemViewVideoModeBase base;
        final MaterialDialog dialog;

        VideoRetryClickListener(ItemViewVideoModeBase base, MaterialDialog dialog) {
            this.base = base;
            this.dialog = dialog;
        }
        @Override
        public void onClick(View v) {
            ThreadPools.getMainPool().execute(new VideoRetryRunnable(this));
            dialog.dismiss();
        }
    }
