/*
 * Hosts FragmentPersonalSetting in R.id.contentFrame and supplies this screen's colours. The
 * toolbar is translucent, the background and text are white, and the status bar uses the dark
 * primary colour. The fragment is created and committed in onCreate, and onPostCreate adds nothing
 * beyond the base behaviour.
 */
package com.pelrotia.bibi.ui.main.setting;

import android.os.Bundle;

import butterknife.ButterKnife;

import com.pelrotia.bibi.R;
import com.pelrotia.bibi.base.BaseActivity2;

public class ActivityRootSetting extends BaseActivity2 {
    FragmentPersonalSetting settingFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_content_fragment);
        ButterKnife.bind(this);
        settingFragment = new FragmentPersonalSetting();

        // replace() leaves only the settings fragment in contentFrame.
        getSupportFragmentManager().beginTransaction().replace(R.id.contentFrame, settingFragment).commit();
    }

    @Override
    public void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
    }

    @Override
    public int getToolbarColor() {
        return getResources().getColor(R.color.translucent);
    }

    @Override
    public int getBackgroundColor() {
        return getResources().getColor(R.color.white);
    }

    @Override
    public int getTextColor() {
        return getResources().getColor(R.color.white);
    }

    @Override
    public int getStatusBarColor() {
        return getResources().getColor(R.color.colorPrimaryDark);
    }
}
