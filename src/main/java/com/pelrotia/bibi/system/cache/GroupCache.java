package com.pelrotia.bibi.system.cache;

import com.i.api.a.group.GroupProfilesRequest;
import com.i.api.model.ChatGroup;
import com.pelrotia.bibi.database.DataStore;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Timer;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Caches chat groups by group id in memory and in the DataStore. Ids that neither store knows are
 * queued, and a timer fetches them from the server in batches.
 */
public class GroupCache 
{

	/** map with keys as groupIds */
	private ConcurrentHashMap<String, ChatGroup> groupMap;
	private static GroupCache INSTANCE = new GroupCache();
    private static final int MAX_CACHE_SIZE  = 100;

    private int refreshPeriod = 5 * 1000;
    volatile boolean fetching;
    private DataStore localStore;

    List<String> pendingGroupIds = Collections.synchronizedList(new ArrayList<String>());

    private GroupCache()
    {
    	groupMap = new ConcurrentHashMap<String, ChatGroup>();
    	localStore = DataStore.getInstance();

        GroupRefreshTask refreshTask = new GroupRefreshTask(this);
        // The first run is after refreshPeriod (5 s), then it repeats every 5 s. The task only
        // fetches when ids are queued.
        new Timer().schedule(refreshTask, refreshPeriod, refreshPeriod);
    }


	/**
	 * Returns the single instance of this class
	 * @return singleton
	 */
	public static GroupCache getInstance() 
	{
		return INSTANCE;
	}

	/**
	 * Looks in memory first, then in the database. If neither has the group, it returns a
	 * placeholder whose name is the id and queues the id. The placeholder is not put in groupMap,
	 * so each such call queues the id again.
	 */
	public ChatGroup getGroup(String groupId)
    {
        ChatGroup group = groupMap.get(groupId);
        if (group == null)
        {
            // load from db
            group = DataStore.getInstance().loadChatGroup(groupId);
        }
        if (group == null)
        {
            // placeholder until the group is fetched from the server
            group = new ChatGroup();
            group.setGroupId(groupId);
            group.setGroupName(groupId);

            pendingGroupIds.add(groupId);
        }
        return group;
    }

    public void addPendingGroupId(String groupId)
    {
        pendingGroupIds.add(groupId);
    }


	public void removeGroup(ChatGroup group)
	{
		groupMap.remove(group.getGroupId());
		localStore.deleteChatGroupByGroupId(group);
	}

    public void saveGroup(ChatGroup model)
    {
        List<ChatGroup> groups = new ArrayList<ChatGroup>();
        groups.add(model);

        localStore.saveChatGroups(groups);
        groupMap.put(model.getGroupId(), model);
    }

    public void updateGroup(ChatGroup model)
    {
        localStore.saveChatGroup(model);

        ChatGroup newgroup = localStore.loadChatGroup(model.getGroupId());
        groupMap.put(model.getGroupId(), newgroup);
    }

    public void saveGroups(List<ChatGroup> groups)
    {
        localStore.saveChatGroups(groups);

        for(ChatGroup temp: groups)
        {
            groupMap.put(temp.getGroupId(), temp);
        }
    }

    // only one request at a time; the callback resets the flag
    final void fetchPendingGroups()
    {
        if (!fetching)
        {
            fetching = true;
            // The whole pending list goes out in one request, as a copy: the main thread may queue ids
            // while this timer thread builds it. GroupIdsCallback resets fetching and clears the list on
            // both success and failure.
            new GroupProfilesRequest(new ArrayList<String>(pendingGroupIds)).execute(new GroupIdsCallback(this));
        }
    }


}
