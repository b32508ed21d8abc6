package com.pelrotia.bibi.ui.main;

import android.view.View;

class CancelClickListener implements View.OnClickListener {
    final UpdateDialogTask owner;
    final me.drakeet.materialdialog.b_2 dialog;

    CancelClickListener(UpdateDialogTask owner, me.drakeet.materialdialog.b_2 dialog) {
        this.owner = owner;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.b();
    }
}
