/*
 * Toggles the do-not-disturb switch row. It flips the item's enabled state, copies it into the
 * activity's pending flag, shows or hides the time rows and refreshes the list.
 */
package com.pelrotia.bibi.ui.main.setting;

import android.view.View;

class DisturbSwitchListener implements View.OnClickListener {

    final ActivitySettingDisturbTime activity;
    final SettingItem item;

    DisturbSwitchListener(ActivitySettingDisturbTime activity, SettingItem item) {
        this.activity = activity;
        this.item = item;
    }

    @Override
    public void onClick(View view) {
        activity.savedMuteEnabled = !item.isEnabled();
        item.setEnabled(activity.savedMuteEnabled);
        activity.setTimeVisible(activity.savedMuteEnabled);
        // The refresh makes the switch row re-bind, so it shows the new checked state.
        activity.adapter.notifyDataSetChanged();
    }
}
