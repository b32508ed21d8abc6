/*
 * Debug settings screen built on ActivitySetting. buildItems fills the shared list with one header
 * and eight clickable rows, and each row hands its click to a separate listener class constructed
 * with this activity. The host-switch row reads AppConfig.useDebugServer only when the list is
 * built, so its label shows the value at that moment. createOutgoingMessage and
 * createIncomingMessage build text Message objects that carry the current time and the signed-in
 * user's id, one as a single chat and one as a group chat, each with its own fixed remote id.
 */
package com.pelrotia.bibi.ui.main.setting;

import android.os.Bundle;

import com.talvetra.bibi.remoting.protocol.BibiProtoApplication;
import com.talvetra.model.Message;
import com.pelrotia.bibi.AppConfig;
import com.pelrotia.bibi.R;
import com.pelrotia.bibi.system.AccountManager;

import java.util.ArrayList;
import java.util.Date;

public class ActivityDebug extends ActivitySetting {

    public static final String DEBUG_SERVER_KEY = "KEY_APP_DEBUG_SERVER";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Appends to the inherited items field and not to the list parameter.
     * ActivitySetting.refreshItems passes that same field, so when called from there both names
     * refer to one list, already cleared.
     */
    @Override
    public void buildItems(ArrayList<SettingItem> list) {

        SettingItem titleItem = new SettingItem();
        titleItem.setLayoutId(R.layout.group_list_item_small_header);
        titleItem.setTitle("Debug");
        items.add(titleItem);

        SettingItem clearTableItem = new SettingItem();
        clearTableItem.setLayoutId(R.layout.setting_list_item);
        clearTableItem.setTitle("清库");
        clearTableItem.setPrimaryClickListener(new DebugClickListener(this));
        items.add(clearTableItem);

        SettingItem channelItem = new SettingItem();
        channelItem.setLayoutId(R.layout.setting_list_item);
        channelItem.setTitle("渠道信息");
        channelItem.setPrimaryClickListener(new DebugShowInfoListener(this));
        items.add(channelItem);

        SettingItem toggleDebugServer = new SettingItem();
        toggleDebugServer.setLayoutId(R.layout.setting_list_item);
        // The label is fixed when the list is built: true marks the current host as test, false as
        // production.
        toggleDebugServer.setTitle("切换host地址(当前是" + (AppConfig.useDebugServer ? "测试)" : "正式)"));
        toggleDebugServer.setPrimaryClickListener(new DebugServerToggleListener(this));
        items.add(toggleDebugServer);

        SettingItem testToast = new SettingItem();
        testToast.setLayoutId(R.layout.setting_list_item);
        testToast.setTitle("click toast test");
        testToast.setPrimaryClickListener(new DebugTestToastListener(this));
        items.add(testToast);

        SettingItem commonToast = new SettingItem();
        commonToast.setLayoutId(R.layout.setting_list_item);
        commonToast.setTitle("normal toast test");
        commonToast.setPrimaryClickListener(new DebugToastListener(this));
        items.add(commonToast);

        SettingItem badgeMsgNum = new SettingItem();
        badgeMsgNum.setLayoutId(R.layout.setting_list_item);
        badgeMsgNum.setTitle("锤子icon气泡个数test");
        badgeMsgNum.setPrimaryClickListener(new DebugAppCallListener(this));
        items.add(badgeMsgNum);

        SettingItem shareQQ = new SettingItem();
        shareQQ.setLayoutId(R.layout.setting_list_item);
        shareQQ.setTitle("分享QQ");
        shareQQ.setPrimaryClickListener(new DebugShareListener(this));
        items.add(shareQQ);

        SettingItem shareQzone = new SettingItem();
        shareQzone.setLayoutId(R.layout.setting_list_item);
        shareQzone.setTitle("分享QZone");
        shareQzone.setPrimaryClickListener(new com.pelrotia.bibi.ui.main.setting.DebugShareClickListener(this));
        items.add(shareQzone);
    }

    /**
     * Builds a single-chat text Message through Message.generateMessage with the id from
     * AccountManager.getUserId2, then sets a fixed remote id, the given text and the current time.
     */
    public Message createOutgoingMessage(String content) {
        Message message = Message.generateMessage(Message.MESSAGE_CHAT_TYPE_SINGLE, BibiProtoApplication.MessageHeader.MessageType.Text_VALUE, AccountManager.getUserId2(this));
        message.setRemoteId("1839");
        message.setText(content);
        message.setTime(new Date());
        return message;
    }

    /**
     * Same steps as createOutgoingMessage, but with the group chat type and a different fixed
     * remote id.
     */
    public Message createIncomingMessage(String content) {
        Message message = Message.generateMessage(Message.MESSAGE_CHAT_TYPE_GROUP, BibiProtoApplication.MessageHeader.MessageType.Text_VALUE, AccountManager.getUserId2(this));
        message.setRemoteId("1340");
        message.setText(content);
        message.setTime(new Date());
        return message;
    }
}
