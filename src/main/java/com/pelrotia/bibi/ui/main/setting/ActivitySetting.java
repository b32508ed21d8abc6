/*
 * Base for the list-based settings screens. onCreate inflates getLayoutId, loads account settings
 * into preferences, binds views, calls setupViews and then refreshItems. refreshItems asks the
 * subclass's buildItems to fill items and shows them through a SettingAdapter on listView.
 * Subclasses must implement buildItems and may override getLayoutId and setupViews. preferences is
 * set before setupViews and buildItems run.
 */
package com.pelrotia.bibi.ui.main.setting;

import android.os.Bundle;
import android.widget.ListView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.i.core.ui.BaseListAdapter;
import com.pelrotia.bibi.R;
import com.pelrotia.bibi.base.ToolbarActivity;
import com.pelrotia.bibi.system.settings.AccountSettings;
import com.pelrotia.bibi.system.settings.SettingsManager;

import java.util.ArrayList;

public abstract class ActivitySetting extends ToolbarActivity {

    @Bind(R.id.activity_setting_listView)
    protected ListView listView;

    public BaseListAdapter<SettingItem> adapter;

    public ArrayList<SettingItem> items;

    protected AccountSettings preferences;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getLayoutId is called before preferences or any bound view exists, so an override must
        // not rely on them.
        setContentView(getLayoutId());
        preferences = SettingsManager.getInstance().getAccountSettings();
        // Binding must follow setContentView, because listView is looked up in the inflated layout
        // and refreshItems needs it.
        ButterKnife.bind(this);
        setupViews();
        refreshItems();
    }

    public void setupViews() {
    }

    protected int getLayoutId() {
        return R.layout.activity_setting;
    }

    @Override
    public int getNavigationBarColor() {
        return getResources().getColor(R.color.navigation_bar_bg_setting_reset);
    }

    @Override
    public int getStatusBarColor() {
        return getResources().getColor(R.color.status_bar_bg_setting);
    }

    @Override
    public int getToolbarColor() {
        return getResources().getColor(R.color.setting_toolbar_bg);
    }

    public int getNavigationColor() {
        return getResources().getColor(R.color.setting_toolbar_bg);
    }

    /**
     * refreshItems calls this with the items field itself, already empty.
     */
    public abstract void buildItems(ArrayList<SettingItem> items);

    /**
     * Reuses a single items list, clearing it before buildItems refills it. The first call creates
     * the adapter and attaches it to listView. Later calls clear the adapter's list before adding
     * the rebuilt items, so calling this again does not duplicate rows.
     */
    protected void refreshItems() {
        if (items == null) {
            items = new ArrayList<SettingItem>();
        } else {
            items.clear();
        }
        buildItems(items);
        if (adapter == null) {
            adapter = new SettingAdapter(this, this);
            adapter.addItems(items);
            listView.setAdapter(adapter);
        } else {
            adapter.getItems().clear();
            adapter.addItems(items);
        }
        adapter.notifyDataSetChanged();
    }
}
