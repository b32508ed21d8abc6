/*
 * Receives the group profile response for GroupCache.fetchPendingGroups. It saves the groups to
 * the store and to memory, resets the fetch flag, clears the pending ids and posts an update event
 * carrying the joined group ids.
 */
package com.pelrotia.bibi.system.cache;

import com.i.api.model.ChatGroup;
import com.i.api.model.GroupsIdsModel;
import com.i.api.request.ResponseCallback;
import com.pelrotia.bibi.base.c.PairUpdateEvent;
import de.greenrobot.event.EventBus;

import java.util.List;

class GroupIdsCallback implements ResponseCallback {

    final GroupCache groupCache;

    GroupIdsCallback(GroupCache cache)
    {
        groupCache = cache;
    }


    @Override
    public void onCompleted(Object result) {
        this.onGroupsLoaded((GroupsIdsModel) result);

    }

    public void onGroupsLoaded(GroupsIdsModel result)
    {

        List<ChatGroup> groups = result.getChatGroupList();
        groupCache.saveGroups(groups);

        // Ids are appended with no separator, so groups 12 and 3 produce 123.
        StringBuilder builder = new StringBuilder();
        for (ChatGroup user : groups)
        {
            builder.append(user.getGroupId());
        }

        groupCache.fetching = false;
        groupCache.pendingGroupIds.clear();
        EventBus.getDefault().post(new PairUpdateEvent("EVENT_UPDATE_ALL", builder.toString()));

    }

    @Override
    public void onFail(Exception ex)
    {
        // The pending ids are dropped rather than retried; getGroup queues an id again the next
        // time it meets an unknown group.
        groupCache.fetching = false;
        groupCache.pendingGroupIds.clear();

    }


}
