/*
 * Runs on the thread UserCache.syncFriends starts and sends one friend list request, built with an
 * empty string, whose response goes to FriendsCallback.
 */
package com.pelrotia.bibi.system.cache;

import com.i.api.a.relation.FriendListRequest;

class FriendsSyncRunnable implements Runnable
{
    final UserCache userCache;


    FriendsSyncRunnable(UserCache cache)
    {
        userCache = cache;
    }


    @Override
    public void run()
    {
        FriendListRequest request=new FriendListRequest("");
        request.execute(new FriendsCallback(this));

    }
}
