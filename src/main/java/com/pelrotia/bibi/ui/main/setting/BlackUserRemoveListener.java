/*
 * Handles a click on a blacklist row's delete icon. It forwards the row's user id and the position
 * captured at bind time to the activity's unblock confirmation dialog.
 */
package com.pelrotia.bibi.ui.main.setting;

import android.view.View;

import com.i.api.model.User;

class BlackUserRemoveListener implements View.OnClickListener {
    final BlackUserAdapter adapter;
    final User user;
    final int position;

    BlackUserRemoveListener(BlackUserAdapter adapter, User user, int position) {
        this.adapter = adapter;
        this.user = user;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        adapter.activity.showUnblockDialog(user.getId(), position);
    }
}
