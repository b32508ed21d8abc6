/*
 * Timer task GroupCache runs every five seconds; it requests group profiles only when ids are
 * pending.
 */
package com.pelrotia.bibi.system.cache;

import java.util.TimerTask;

class GroupRefreshTask extends TimerTask
{
    final GroupCache groupCache;


    GroupRefreshTask(GroupCache cache)
    {
        groupCache = cache;
    }

    @Override
    public void run()
    {
        if (groupCache.pendingGroupIds.size() > 0)
        {
            groupCache.fetchPendingGroups();
        }
    }

    
}
