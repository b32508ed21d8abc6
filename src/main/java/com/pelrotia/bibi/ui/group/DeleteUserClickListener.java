/*
 * Click handler tied to one user; it hands that user to the edit activity's removeMember.
 */
package com.pelrotia.bibi.ui.group;

import android.view.View;

import com.i.api.model.User;

class DeleteUserClickListener implements View.OnClickListener {
    final ActivityGroupEdit activity;
    final User user;

    DeleteUserClickListener(ActivityGroupEdit activity, User user) {
        this.activity = activity;
        this.user = user;
    }

    @Override
    public void onClick(View v) {
        this.activity.removeMember(user);
    }
}
