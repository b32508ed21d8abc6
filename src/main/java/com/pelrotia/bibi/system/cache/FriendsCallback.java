/*
 * Handles the friend list response. Users with an empty id are dropped, the in-memory user map is
 * cleared and refilled with the rest, the same users go to DataStore.replaceUsers, and a
 * FriendEvent is posted so listeners reload local friends. A failure is only logged, leaving the
 * cache and the store as they were.
 */
package com.pelrotia.bibi.system.cache;

import android.text.TextUtils;

import com.i.api.model.FriendsModel;
import com.i.api.model.User;
import com.i.api.request.ResponseCallback;
import com.media.core.utils.DebugLog;
import com.pelrotia.bibi.base.c.FriendEvent;
import com.pelrotia.bibi.database.DataStore;
import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

class FriendsCallback implements ResponseCallback {

    final FriendsSyncRunnable friendSyncTask;

    FriendsCallback(FriendsSyncRunnable task)
    {
        friendSyncTask = task;
    }

    @Override
    public void onCompleted(Object result) {

        this.onFriendsLoaded((FriendsModel)result);
    }

    public void onFriendsLoaded(FriendsModel result) {
        List<User> users = result.getLists();
        ArrayList<User> realUsers = new ArrayList<User>();
        for (User user : users) {
            // Skipped because cacheUsers keys userMap by id, and ConcurrentHashMap rejects a null
            // key with an exception.
            if(TextUtils.isEmpty(user.getId())){
                continue;
            }
            realUsers.add(user);

        }

        // Clearing first means users no longer in the friend list drop out of memory; cacheUsers
        // also saves them through the local store before replaceUsers runs.
        UserCache.getInstance().clearCache();
        UserCache.getInstance().cacheUsers(realUsers);
        DataStore.getInstance().replaceUsers(realUsers);

        EventBus.getDefault().post(new FriendEvent("EVENT_REFLESH_LOCALFRIEND"));


    }


    @Override
    public void onFail(Exception e) {
        
        DebugLog.logException(e);
        
    }

}
