/*
 * Binds the ten views of ActivitySettingVoiceRecord from the inflated layout and nulls the same
 * ten on unbind. It implements ViewBinder directly, so no superclass binding runs first, and it
 * attaches no click listeners.
 */
package com.pelrotia.bibi.ui.main.setting;

import butterknife.ButterKnife;

import com.pelrotia.bibi.R;

public class ActivitySettingVoiceRecord$$ViewBinder<T extends ActivitySettingVoiceRecord> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {


        // The tvTitle field is bound to the tv_name id, not tv_title. The label string still names
        // the field, so a missing view is reported as field 'tvTitle'.
        target.tvTitle = finder.castView(finder.findRequiredView(source, R.id.tv_name, "field 'tvTitle'"), R.id.tv_name, "field 'tvTitle'");
        target.tvDesc = finder.castView(finder.findRequiredView(source, R.id.tv_desc, "field 'tvDesc'"), R.id.tv_desc, "field 'tvDesc'");
        target.tvCode = finder.castView(finder.findRequiredView(source, R.id.tv_code, "field 'tvCode'"), R.id.tv_code, "field 'tvCode'");
        target.tvRecordStatus = finder.castView(finder.findRequiredView(source, R.id.tv_record_status, "field 'tvRecordStatus'"), R.id.tv_record_status, "field 'tvRecordStatus'");
        target.btnRecord = finder.castView(finder.findRequiredView(source, R.id.btn_record, "field 'btnRecord'"), R.id.btn_record, "field 'btnRecord'");

        target.layoutRecord = finder.castView(finder.findRequiredView(source, R.id.layoutRecord, "field 'layoutRecord'"), R.id.layoutRecord, "field 'layoutRecord'");

        target.imgTop = finder.castView(finder.findRequiredView(source, R.id.imgTop, "field 'imgTop'"), R.id.imgTop, "field 'imgTop'");
        target.textLogin = finder.castView(finder.findRequiredView(source, R.id.textLogin, "field 'textLogin'"), R.id.textLogin, "field 'textLogin'");
        // castView returns the field's declared type, which in this activity is VoiceRoundView. So
        // the view at the rippleLayout id must be of that type here, unlike in the other voice
        // screen.
        target.rippleLayout = finder.castView(finder.findRequiredView(source, R.id.rippleLayout, "field 'rippleLayout'"), R.id.rippleLayout, "field 'rippleLayout'");

        target.progressBar = finder.castView(finder.findRequiredView(source, R.id.progressBar, "field 'progressBar'"), R.id.progressBar, "field 'progressBar'");
    }

    @Override
    public void unbind(T target) {
        // Every field bound above is cleared, so the activity keeps no view references after
        // unbind.
        target.tvTitle = null;
        target.tvDesc = null;
        target.tvCode = null;
        target.tvRecordStatus = null;
        target.btnRecord = null;

        target.layoutRecord = null;

        target.imgTop = null;
        target.textLogin = null;
        target.rippleLayout = null;
        target.progressBar = null;
    }
}
