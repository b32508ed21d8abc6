/*
 * Handles the groups response by replacing the locally stored chat groups with the list sent by
 * the server; a failed request leaves the stored groups unchanged.
 */
package com.pelrotia.bibi.ui.main;

import com.i.api.model.ChatGroup;
import com.i.api.model.GroupsModel;
import com.i.api.request.ResponseCallback;
import com.pelrotia.bibi.database.DataStore;

import java.util.List;

class GroupsLoadCallback implements ResponseCallback<GroupsModel> {
    final ActivityMain activity;

    GroupsLoadCallback(ActivityMain activity) {
        this.activity = activity;
    }

    @Override
    public void onCompleted(GroupsModel data) {
        handleGroups(data);
    }

    public void handleGroups(GroupsModel data)
    {
        List<ChatGroup> groupList = data.getGroupList();
        // Cleared before saving so groups removed on the server do not remain; an empty list
        // leaves no groups stored.
        DataStore.getInstance().clearChatGroups();
        DataStore.getInstance().saveChatGroups(groupList);
    }

    @Override
    public void onFail(Exception exception) {

    }
}
