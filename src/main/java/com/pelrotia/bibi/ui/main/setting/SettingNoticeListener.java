/*
 * Click handler on the main settings screen that opens ActivitySettingNotice through AppRouter's
 * static helper, using the push-in transition.
 */
package com.pelrotia.bibi.ui.main.setting;

import android.view.View;

import com.media.core.utils.TransitionType;
import com.pelrotia.bibi.system.AppRouter;

class SettingNoticeListener implements View.OnClickListener {

    final ActivitySettingMain activity;

    SettingNoticeListener(ActivitySettingMain activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        AppRouter.openActivityWithTransition(ActivitySettingNotice.class, TransitionType.PUSH_IN);
    }

}
