/*
 * Confirm action of the unblock dialog for one blacklisted user. A click sends a
 * BlacklistUnblockRequest for userId and shows a loading indicator, which UnblockCallback later
 * hides. It then dismisses the dialog at once, without waiting for the response. The stored
 * position tells the callback which row to remove.
 */
package com.pelrotia.bibi.ui.main.setting;

import android.view.View;

import com.i.api.request.setting.BlacklistUnblockRequest;
import com.pelrotia.bibi.system.ToastManager;

class UnblockClickListener implements View.OnClickListener {
    final ActivitySettingBlackUsers activity;
    final String userId;
    final int position;
    final me.drakeet.materialdialog.MaterialDialog dialog;

    UnblockClickListener(ActivitySettingBlackUsers activity, String userId, int position, me.drakeet.materialdialog.MaterialDialog dialog) {
        this.activity = activity;
        this.userId = userId;
        this.position = position;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        BlacklistUnblockRequest request = new BlacklistUnblockRequest(userId);
        ToastManager.getInstance().showLoading(activity);
        request.execute(activity, new UnblockCallback(this));
        dialog.dismiss();
    }
}
