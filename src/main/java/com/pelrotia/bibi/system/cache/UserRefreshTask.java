/*
 * Timer task UserCache runs every five seconds; it starts a batch fetch only when at least one id
 * is pending.
 */
package com.pelrotia.bibi.system.cache;

import java.util.TimerTask;

class UserRefreshTask extends TimerTask {

    final UserCache userCache;


    UserRefreshTask(UserCache cache)
    {
        userCache = cache;
    }

    @Override
    public void run()
    {
        if (userCache.pendingUserIds.size() > 0)
        {
            userCache.fetchPendingUsers();
        }
    }

}
