/*
 * Confirm button handler for a dialog on the open-contacts screen. It starts the friend
 * recommendation step on the activity first and then closes the dialog.
 */
package com.pelrotia.bibi.ui.author;

import android.view.View;

import me.drakeet.materialdialog.MaterialDialog;

class OpenContactsConfirmClick implements View.OnClickListener {
    final ActivityOpenContacts activity;
    final MaterialDialog dialog;
    OpenContactsConfirmClick(ActivityOpenContacts activity, MaterialDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        activity.openRecommendFriend();
        dialog.dismiss();
    }
}
