/*
 * Binds the six views that ActivitySettingVoice adds on top of its parent screen, and clears them
 * again. Both bind and unbind call the ActivitySetting binder first, so the inherited fields are
 * handled before this class's own fields.
 */
package com.pelrotia.bibi.ui.main.setting;

import butterknife.ButterKnife;

import com.pelrotia.bibi.R;

public class ActivitySettingVoice$$ViewBinder<T extends ActivitySettingVoice> extends ActivitySetting$$ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        super.bind(finder, target, source);

        // Each lookup is required: ButterKnife's findRequiredView throws if the id is missing from
        // the inflated layout, and castView converts the view to the field's declared type. The
        // quoted text only names the field in that error message.
        target.tvTitle = finder.castView(finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'"), R.id.tv_title, "field 'tvTitle'");
        target.tvCode = finder.castView(finder.findRequiredView(source, R.id.tv_code, "field 'tvCode'"), R.id.tv_code, "field 'tvCode'");
        target.tvRecordStatus = finder.castView(finder.findRequiredView(source, R.id.tv_record_status, "field 'tvRecordStatus'"), R.id.tv_record_status, "field 'tvRecordStatus'");
        target.btnRecord = finder.castView(finder.findRequiredView(source, R.id.btn_record, "field 'btnRecord'"), R.id.btn_record, "field 'btnRecord'");

        target.layoutRecord = finder.castView(finder.findRequiredView(source, R.id.layoutRecord, "field 'layoutRecord'"), R.id.layoutRecord, "field 'layoutRecord'");
        target.rippleLayout = finder.castView(finder.findRequiredView(source, R.id.rippleLayout, "field 'rippleLayout'"), R.id.rippleLayout, "field 'rippleLayout'");

    }

    @Override
    public void unbind(T target) {
        super.unbind(target);
        target.tvTitle = null;
        target.tvCode = null;
        target.tvRecordStatus = null;
        target.btnRecord = null;
        target.layoutRecord = null;
        // Only the six fields bound here are cleared; super.unbind has already handled the
        // inherited ones.
        target.rippleLayout = null;
    }
}
