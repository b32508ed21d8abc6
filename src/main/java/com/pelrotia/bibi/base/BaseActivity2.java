package com.pelrotia.bibi.base;

import android.os.Bundle;

import com.pelrotia.bibi.base.view.BaseToolbar;

/**
 * Toolbar screen of the other app version: titleBar is ToolbarActivity's BaseToolbar, it takes
 * getBackgroundColor and the toolbar title getTextColor; loadAvatars runs once the window first
 * gains focus.
 */
public class BaseActivity2 extends ToolbarActivity {

    protected BaseToolbar titleBar;

    @Override
    public void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        titleBar = baseToolbar;
        if (titleBar != null) {
            titleBar.setBackgroundColor(getBackgroundColor());
        }
    }

    public int getBackgroundColor() {
        return getNavigationBarColor();
    }

    public int getTextColor() {
        return super.getToolbarTitleColor();
    }

    @Override
    public int getToolbarTitleColor() {
        return getTextColor();
    }

    @Override
    public void onFirstFocus() {
        loadAvatars();
    }

    public void loadAvatars() {
    }
}
