/*
 * A click builds a ReportUserRequest for the profile's userId, shows the loading indicator and
 * runs the request, passing the profile and a ReportCallback that wraps this listener.
 */
package com.pelrotia.bibi.ui.main.friends;

import android.view.View;

import com.i.api.a.relation.ReportUserRequest;
import com.pelrotia.bibi.system.ToastManager;

class ShieldUserClickListener implements View.OnClickListener {
    final FragmentUserProfile profile;

    ShieldUserClickListener(FragmentUserProfile profile) {
        this.profile = profile;
    }

    @Override
    public void onClick(View v) {
        ReportUserRequest request = new ReportUserRequest(profile.userId);
        ToastManager.getInstance().showLoading(profile.getContext());
        request.execute(profile, new ReportCallback(this));
    }
}
