/*
 * Stores the users returned by UserCache.fetchUser. Each user gets an empty nickname filled from
 * contacts, goes into the memory map and then, as a batch, into the database. The joined ids are
 * posted as an update event. The pending queue and fetching flag are left untouched, and failures
 * are ignored.
 */
package com.pelrotia.bibi.system.cache;

import com.i.api.model.User;
import com.i.api.model.UserListModel;
import com.i.api.request.ResponseCallback;
import com.pelrotia.bibi.base.c.PairUpdateAllEvent;
import com.pelrotia.bibi.database.DataStore;
import de.greenrobot.event.EventBus;

import java.util.List;

class UserLoadCallback implements ResponseCallback {

    final UserCache userCache;

    UserLoadCallback(UserCache cache)
    {
        userCache = cache;
    }

    @Override
    public void onCompleted(Object result) {
        this.onUsersLoaded((UserListModel) result);
    }

    public void onUsersLoaded(UserListModel result)
    {
        List<User> users = result.getLists();

        StringBuilder builder = new StringBuilder();

        for (User user : users)
        {
            userCache.fillNickName(user);
            userCache.userMap.put(user.getId(), user);
            // Ids are joined with no separator, so users 7 and 42 give 742.
            builder.append(user.getId());
        }

        DataStore.getInstance().saveUsers(users);

        // onStart is called whenever the map holds more than 100 entries after this response, for
        // example at 101 users.
        if (userCache.userMap.values().size() > 100)
        {
            userCache.onStart();
        }

        EventBus.getDefault().post(new PairUpdateAllEvent("EVENT_UPDATE_ALL", builder.toString()));
    }

    @Override
    public void onFail(Exception e)
    {
    }


}
