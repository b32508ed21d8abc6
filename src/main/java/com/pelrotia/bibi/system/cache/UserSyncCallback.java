/*
 * Completes a batch fetch started by fetchPendingUsers. It stores the returned users in memory and
 * in the database, with empty nicknames filled from contacts, and posts their joined ids. Only
 * then does it reset fetching and clear the pending queue.
 */
package com.pelrotia.bibi.system.cache;

import com.i.api.model.User;
import com.i.api.model.UserListModel;
import com.i.api.request.ResponseCallback;
import com.pelrotia.bibi.base.c.PairUpdateAllEvent;
import com.pelrotia.bibi.database.DataStore;
import de.greenrobot.event.EventBus;

import java.util.List;

class UserSyncCallback implements ResponseCallback {

    final UserCache userCache;

    UserSyncCallback(UserCache cache)
    {
        userCache = cache;
    }

    @Override
    public void onCompleted(Object result) {
        this.onUsersSynced((UserListModel) result);
    }

    public void onUsersSynced(UserListModel result)
    {
        List<User> users = result.getLists();

        StringBuilder builder = new StringBuilder();

        for (User user : users)
        {
            userCache.fillNickName(user);
            userCache.userMap.put(user.getId(), user);
            // Ids are concatenated without a separator, so users 7 and 42 yield 742.
            builder.append(user.getId());
        }

        DataStore.getInstance().saveUsers(users);

        if (userCache.userMap.values().size() > 100)
        {
            userCache.onStart();
        }

        EventBus.getDefault().post(new PairUpdateAllEvent("EVENT_UPDATE_ALL", builder.toString()));
        // Resetting after storing and posting keeps the timer from starting another fetch midway.
        // clear() also drops ids queued after the request was built; getUser queues such an id
        // again when it is next asked for an unknown user.
        userCache.fetching = false;
        userCache.pendingUserIds.clear();
    }

    @Override
    public void onFail(Exception ex)
    {
        // On failure the pending ids are dropped, not retried; they return only through later
        // getUser or addPendingUserId calls.
        userCache.fetching = false;
        userCache.pendingUserIds.clear();

    }


}
