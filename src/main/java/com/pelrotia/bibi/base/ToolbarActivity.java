/*
 * Activity with a styled toolbar. After the subclass's layout exists, onPostCreate makes the
 * toolbar the action bar, tints its back icon and colors it from color getters that subclasses can
 * override. It also colors a separate navs_bar view, fixes status-bar spacing and sets the title.
 * When shouldShowNetworkTitle returns true, the title can show the connection state, and it is
 * refreshed on each ConnectionEvent from the event bus registration made in BaseActivity.
 */
package com.pelrotia.bibi.base;

import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;

import com.media.core.utils.DebugLog;
import com.media.core.utils.TransitionType;
import com.talvetra.event.ConnectionEvent;
import com.pelrotia.bibi.R;
import com.pelrotia.bibi.base.view.BaseToolbar;
import com.pelrotia.bibi.bitmap.CommonUtils;
import com.pelrotia.bibi.im.ConnState;

public class ToolbarActivity extends BaseActivity {

    protected Toolbar toolbar;
    protected BaseToolbar baseToolbar;

    @Override
    public void onPostCreate(Bundle savedInstanceState) {
        // onPostCreate runs after onCreate, so views from the subclass's setContentView can be
        // found here.
        super.onPostCreate(savedInstanceState);

        TypedArray a = getTheme().obtainStyledAttributes(
                new int[]{android.R.attr.windowBackground});
        //TODO findout why
        a.recycle();

        toolbar = (Toolbar) findViewById(R.id.toolbar);

        if (toolbar != null) {
            setSupportActionBar(toolbar);

            // Each color comes from a getter, so a subclass can restyle the bar without changing
            // this method.
            Drawable navigationIcon = CommonUtils.tintDrawable(
                    getResources().getDrawable(R.drawable.nav_back_icon_bg),
                    getNavigationIconColor());
            toolbar.setNavigationIcon(navigationIcon);
            toolbar.setTitleTextColor(getToolbarTitleColor());
            toolbar.setBackgroundColor(getToolbarColor());

            // The back arrow goes through onNavigateBack, which subclasses can override.
            toolbar.setNavigationOnClickListener(new ToolbarBackListener(this));
        }

        baseToolbar = (BaseToolbar) findViewById(R.id.navs_bar);
        if (baseToolbar != null) {
            baseToolbar.setBackgroundColor(getNavigationBarColor());
        }

        // Called after the toolbar is set up, since it moves the toolbar down by the status-bar
        // height.
        adjustStatusBarLayout();

        updateTitle();
    }

    /**
     * Default action for the toolbar's back arrow; finish here resolves to the animated finish.
     */
    protected void onNavigateBack() {
        this.finish();
    }

    public Toolbar getToolbar() {
        return toolbar;
    }

    @Override
    public void finish() {
        super.finishWithAnimation(TransitionType.POP_OUT);
    }

    @Override
    public int getNavigationBarColor() {
        return getResources().getColor(R.color.top_bar);
    }

    public int getToolbarColor() {
        return getResources().getColor(R.color.top_bar);
    }

    public int getNavigationIconColor() {
        return getResources().getColor(R.color.top_bar_text);
    }

    public int getToolbarTitleColor() {
        return getResources().getColor(R.color.top_bar_text);
    }

    public boolean shouldShowNetworkTitle() {
        return false;
    }

    /**
     * Delivered on the main thread through BaseActivity's EventBus registration; the title is
     * redone only when this screen shows network state.
     */
    public void onEventMainThread(ConnectionEvent event) {
        DebugLog.debug(" network state " + getClass() + event.getKey());
        if (shouldShowNetworkTitle()) {
            updateTitle();
        }
    }

    public void updateTitle() {
        // The connection description is used when shouldShowNetworkTitle is true and the
        // description is not empty; otherwise the activity title is shown. Nothing changes if no
        // toolbar was found.
        if (shouldShowNetworkTitle() && !TextUtils.isEmpty(ConnState.describeState())) {

            if (toolbar != null) {
                toolbar.setTitle(ConnState.describeState());
            }
        } else if (toolbar != null) {
            toolbar.setTitle(getTitle());
        }
    }
}
