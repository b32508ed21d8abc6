/*
 * Handles the user-groups response. On success it replaces the stored chat groups with the fresh
 * list and hands that list to the loader to fill member names. On failure it logs the exception
 * and reports a load-new error through the loader.
 */
package com.pelrotia.bibi.ui.group;

import com.i.api.model.ChatGroup;
import com.i.api.model.GroupsModel;
import com.i.api.request.ResponseCallback;
import com.i.core.loader.AsyncLoader;
import com.media.core.utils.DebugLog;
import com.pelrotia.bibi.database.DataStore;

import java.util.List;

class GroupListCallback implements ResponseCallback {

    final GroupListLoader owner;

    GroupListCallback(GroupListLoader owner) {
        this.owner = owner;
    }

    @Override
    public void onCompleted(Object result) {
        onGroupsLoaded((GroupsModel) result);
    }

    public void onGroupsLoaded(GroupsModel result) {
        List<ChatGroup> groups = result.getGroupList();
        // Clearing before saving makes the stored groups match this response exactly, so groups
        // absent from it are dropped.
        DataStore.getInstance().clearChatGroups();
        DataStore.getInstance().saveChatGroups(groups);
        owner.fillMemberNames(groups);
    }

    @Override
    public void onFail(Exception e) {
        DebugLog.logException(e);

        owner.sendErrorMessage(e, AsyncLoader.MSG_LOAD_NEW_ERROR);
    }
}
