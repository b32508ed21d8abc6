/*
 * Response callback for a request made by ActivityGuildSetting. A completed response is cast to
 * BaseModel and passed to handleModel, whose body is empty, and failures are ignored, so neither
 * outcome changes the screen.
 */
package com.pelrotia.bibi.ui.main.setting;

import com.i.api.model.base.BaseModel;
import com.i.api.request.ResponseCallback;

class GuildSettingCallback implements ResponseCallback
{
    final ActivityGuildSetting activity;

    GuildSettingCallback(ActivityGuildSetting activity)
    {
        this.activity = activity;
    }

    @Override
    public void onCompleted(Object model)
    {
        handleModel((BaseModel)model);
    }

    @Override
    public void onFail(Exception ex)
    {

    }

    public void handleModel(BaseModel model)
    {
    }
}
