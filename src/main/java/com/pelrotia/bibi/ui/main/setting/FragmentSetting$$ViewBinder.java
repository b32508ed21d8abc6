/*
 * Binds FragmentSetting's three view fields and wires click listeners on five views, each listener
 * built with this binder and the target. One view variable is reused for every lookup. For tv_name
 * and layoutHelp, the same view serves as both the field and the click source. unbind nulls only
 * the three fields.
 */
package com.pelrotia.bibi.ui.main.setting;

import android.view.View;

import butterknife.ButterKnife;

import com.pelrotia.bibi.R;

public class FragmentSetting$$ViewBinder<T extends FragmentSetting> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName' and method 'nameClick'");
        target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
        view.setOnClickListener(new SettingNameClickListener(this,target));

        view = finder.findRequiredView(source, R.id.layoutHelp, "field 'helpView' and method 'openGuild'");
        target.helpView = finder.castView(view, R.id.layoutHelp, "field 'helpView'");
        view.setOnClickListener(new SettingGuildClickListener(this,target));

        // tvWatchCount gets no listener, but the lookup still throws if the id is missing.
        view = finder.findRequiredView(source, R.id.tvWatchCount, "field 'tvWatchCount'");
        target.tvWatchCount = finder.castView(view, R.id.tvWatchCount, "field 'tvWatchCount'");

        // layout_setting, qrImage and layoutSpace are only click sources, so no field keeps them
        // and unbind has nothing to clear.
        view = finder.findRequiredView(source, R.id.layout_setting, "method 'openSetting'");
        view.setOnClickListener(new SettingOpenClickListener(this,target));

        view = finder.findRequiredView(source, R.id.qrImage, "method 'qrImageClick'");
        view.setOnClickListener(new SettingQrImageClickListener(this,target));

        view = finder.findRequiredView(source, R.id.layoutSpace, "method 'picViewCountClick'");
        view.setOnClickListener(new SettingPicViewCountClickListener(this,target));
    }

    @Override
    public void unbind(T target) {
        target.tvName = null;
        target.helpView = null;
        target.tvWatchCount = null;
    }
}
