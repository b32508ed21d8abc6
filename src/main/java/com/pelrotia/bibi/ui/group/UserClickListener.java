/*
 * Click handler tied to one member that opens the edit activity's remove-member dialog for that
 * user.
 */
package com.pelrotia.bibi.ui.group;

import android.view.View;

import com.i.api.model.User;

class UserClickListener implements View.OnClickListener {
    final ActivityGroupEdit activity;
    final User user;
    UserClickListener(ActivityGroupEdit activity, User user) {
        this.activity = activity;
        this.user = user;
    }

    @Override
    public void onClick(View v) {
        this.activity.showRemoveMemberDialog(user);
    }
}
