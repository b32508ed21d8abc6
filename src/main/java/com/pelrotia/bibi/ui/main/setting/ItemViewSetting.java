/*
 * Base row view for settings lists, typed to SettingItem through BaseItemView. Its bind does
 * nothing, so each subclass calls super.bind and then fills its own views. All four constructors
 * only pass their arguments through, and the four-argument one is marked for Lollipop and above.
 */
package com.pelrotia.bibi.ui.main.setting;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;

import com.pelrotia.bibi.base.view.BaseItemView;

public class ItemViewSetting extends BaseItemView<SettingItem> {

    public ItemViewSetting(Context context) {
        super(context);
    }

    public ItemViewSetting(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ItemViewSetting(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public ItemViewSetting(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public void bind(SettingItem data) {
    }
}
