/*
 * Opens guide screen 2: AppRouter builds the guild-setting URL for index 2 and opens it in
 * ActivityBaseGuide with TransitionType.NONE. The sibling GuideSettingItem listeners differ only
 * in this index.
 */
package com.pelrotia.bibi.ui.main.setting;

import android.view.View;

import com.media.core.utils.TransitionType;
import com.pelrotia.bibi.system.AppRouter;
import com.pelrotia.bibi.ui.guide.ActivityBaseGuide;

class GuideSettingItem2Listener implements View.OnClickListener
{
    final ActivityGuildSetting activity;

    GuideSettingItem2Listener(ActivityGuildSetting activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View v)
    {
        AppRouter.openUrlInActivityWithTransition(AppRouter.buildGuildSettingUrl(2), ActivityBaseGuide.class, TransitionType.NONE);
    }
}
