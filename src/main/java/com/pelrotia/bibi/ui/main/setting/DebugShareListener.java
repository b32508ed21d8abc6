/*
 * Debug button that starts a QQ share through QqShareHelper with a fixed title, description,
 * target link and image link. It passes the activity and a DebugShareCallback, which reports the
 * result as a toast.
 */
package com.pelrotia.bibi.ui.main.setting;

import android.view.View;

import com.pelrotia.bibi.system.a.QqShareHelper;

class DebugShareListener implements View.OnClickListener
{
    final ActivityDebug activity;

    DebugShareListener(ActivityDebug activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View v)
    {

        QqShareHelper.getInstance().shareToQq("标题"
                , "desc"
                , "https://www.baidu.com"
                , "https://www.baidu.com/img/bd_logo1.png"
                , new DebugShareCallback(this)
                , activity);

    }
}
