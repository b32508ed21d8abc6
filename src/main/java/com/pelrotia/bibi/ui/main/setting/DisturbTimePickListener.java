/*
 * Receives the range chosen in the duration picker and stores both values as the activity's
 * pending start and end hours. It then redraws the shown range from those stored fields.
 */
package com.pelrotia.bibi.ui.main.setting;

import com.pelrotia.bibi.ui.dialog.DurationChangeListener;

class DisturbTimePickListener implements DurationChangeListener {

    final ActivitySettingDisturbTime activity;

    DisturbTimePickListener(ActivitySettingDisturbTime activity) {
        this.activity = activity;
    }

    @Override
    public void onValueChanged(int startValue, int endValue) {
        activity.savedStartHour = startValue;
        activity.savedEndHour = endValue;
        activity.showTimeRange(activity.savedStartHour, activity.savedEndHour);
    }
}
