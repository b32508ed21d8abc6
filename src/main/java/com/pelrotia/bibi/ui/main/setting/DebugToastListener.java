/*
 * Debug button that shows the fixed text "toast" through ToastManager.showToastWithType with type
 * 3.
 */
package com.pelrotia.bibi.ui.main.setting;

import android.view.View;

import com.pelrotia.bibi.system.ToastManager;

class DebugToastListener implements View.OnClickListener
{
    final ActivityDebug activity;

    DebugToastListener(ActivityDebug activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View v)
    {

        ToastManager.getInstance().showToastWithType("toast", 3);

    }
}
