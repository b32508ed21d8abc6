/*
 * Hosts FragmentEditName in the activity_edit_name layout and puts a save action in the toolbar
 * menu, which EditNameClickListener handles with this activity as its argument. The fragment field
 * stays package-visible, so classes in this package can reach the fragment. The color overrides
 * return the same setting palette resources that ActivitySetting uses.
 */
package com.pelrotia.bibi.ui.main.setting;

import android.os.Bundle;

import butterknife.ButterKnife;

import com.pelrotia.bibi.R;
import com.pelrotia.bibi.base.ToolbarActivity;

public class ActivityEditName extends ToolbarActivity {

    FragmentEditName fragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_name);
        ButterKnife.bind(this);
        fragment = new FragmentEditName();
        // The fragment field points to the instance created here, and replace puts that instance
        // into the edit_name_frameLayout container.
        getSupportFragmentManager().beginTransaction().replace(R.id.edit_name_frameLayout, fragment).commit();
    }

    @Override
    public void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // Runs after onCreate has finished, following Android's activity lifecycle order, so the
        // layout is already inflated when the toolbar menu is set up.
        setupMenu();
    }

    private void setupMenu() {
        baseToolbar.setMenuClick(new EditNameClickListener(this));
        baseToolbar.setMenuText(R.string.save);
    }

    @Override
    public int getNavigationBarColor() {
        return getResources().getColor(R.color.navigation_bar_bg_setting_reset);
    }

    @Override
    public int getToolbarColor() {
        return getResources().getColor(R.color.setting_toolbar_bg);
    }
    public int getNavigationColor() {
        return getResources().getColor(R.color.setting_toolbar_bg);
    }
    @Override
    public int getStatusBarColor() {
        return getResources().getColor(R.color.status_bar_bg_setting);
    }

}
