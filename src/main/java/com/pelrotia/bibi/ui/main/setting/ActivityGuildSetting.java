/*
 * Guild settings screen built on ActivitySetting. buildItems adds two header rows and seven
 * clickable rows, and each click goes to its own numbered GuideSettingItem listener built with
 * this activity. After the base onCreate has built the list, onCreate stores helpVersion in
 * account settings. It then sends an InitTutorialRequest whose reply goes to GuildSettingCallback.
 */
package com.pelrotia.bibi.ui.main.setting;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.i.api.request.init.InitTutorialRequest;
import com.pelrotia.bibi.R;
import com.pelrotia.bibi.system.settings.SettingsManager;

import java.util.ArrayList;

public class ActivityGuildSetting extends ActivitySetting {
    /**
     * Only assigned here, so the stored value is 3 on every launch.
     */
    private int helpVersion = 3;
    private ImageView guildImage;
    private RelativeLayout guildLayout;
    public static final String HIDDEN_GUILD_HELP_KEY = "KEY_HIDDEN_GUILD_HELP";
    public static final String HIDDEN_GUILD_HELP_VERSION_KEY = "KEY_HIDDEN_GUILD_HELP_VERSION";

    @Override
    public void buildItems(ArrayList<SettingItem> items) {

        SettingItem titleItem = new SettingItem();
        titleItem.setLayoutId(R.layout.group_list_item_small_header);
        titleItem.setTitle(getResources().getString(R.string.guild_setting_basic));
        this.items.add(titleItem);

        SettingItem noticeItem = new SettingItem();
        noticeItem.setLayoutId(R.layout.setting_list_item);
        noticeItem.setTitle(getResources().getString(R.string.guild_setting_notice));
        noticeItem.setPrimaryClickListener(new GuideSettingItem0Listener(this));
        this.items.add(noticeItem);

        SettingItem nick = new SettingItem();
        nick.setLayoutId(R.layout.setting_list_item);
        nick.setTitle(getResources().getString(R.string.setting_nick));
        nick.setPrimaryClickListener(new GuideSettingItem1Listener(this));
        this.items.add(nick);

        SettingItem manager = new SettingItem();
        manager.setLayoutId(R.layout.setting_list_item);
        manager.setTitle(getResources().getString(R.string.setting_guild_manager));
        manager.setPrimaryClickListener(new GuideSettingItem2Listener(this));
        this.items.add(manager);

        SettingItem numberOfPeople = new SettingItem();
        numberOfPeople.setLayoutId(R.layout.setting_list_item);
        numberOfPeople.setTitle(getResources().getString(R.string.guild_update_number));
        numberOfPeople.setPrimaryClickListener(new GuideSettingItem3Listener(this));
        this.items.add(numberOfPeople);

        SettingItem moreIsion = new SettingItem();
        moreIsion.setLayoutId(R.layout.setting_list_item);
        moreIsion.setTitle(getResources().getString(R.string.more_vision));
        moreIsion.setPrimaryClickListener(new GuideSettingItem4Listener(this));
        this.items.add(moreIsion);

        SettingItem clearTitle = new SettingItem();
        clearTitle.setLayoutId(R.layout.group_list_item_small_header);
        clearTitle.setTitle(getResources().getString(R.string.app_fast_info));
        this.items.add(clearTitle);

        SettingItem secretPeopleAction = new SettingItem();
        secretPeopleAction.setLayoutId(R.layout.setting_list_item);
        secretPeopleAction.setTitle(getResources().getString(R.string.secret_people_action));
        secretPeopleAction.setPrimaryClickListener(new GuideSettingItem5Listener(this));

        this.items.add(secretPeopleAction);

        SettingItem clearItem = new SettingItem();
        clearItem.setLayoutId(R.layout.setting_list_item);
        clearItem.setTitle(getResources().getString(R.string.setting_clear));
        clearItem.setPrimaryClickListener(new GuideSettingItem6Listener(this));
        this.items.add(clearItem);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after super.onCreate, so the list is already built. helpVersion, the help version
        // that the request below reports as read, is written under HIDDEN_GUILD_HELP_VERSION_KEY
        // in account settings.
        SettingsManager.getInstance().getAccountSettings().setInt(HIDDEN_GUILD_HELP_VERSION_KEY, this.helpVersion);
        // The callback receives this activity, so it can act on the screen when the reply arrives.
        GuildSettingCallback guildSettingCallback = new GuildSettingCallback(this);
        // The request gets the literal string "3" and not helpVersion. Changing helpVersion alone
        // changes the stored value but leaves the request's argument at 3.
        new InitTutorialRequest("3").execute(guildSettingCallback);
    }

    /**
     * ActivitySetting.onCreate calls this after view binding and before the list is built. This
     * override adds nothing to the base behaviour.
     */
    @Override
    public void setupViews() {
        super.setupViews();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
