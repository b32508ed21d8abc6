/*
 * Keeps users in memory keyed by id, backed by DataStore. An id found in neither gets a
 * placeholder user, and the id is queued. A timer created with the singleton polls every five
 * seconds. When ids are queued and no request is in flight, it fetches them all in one request;
 * UserSyncCallback then stores the results, clears the queue and resets the flag. Contact names
 * come from a contact map loaded from AppDataCache and looked up by a lower-cased key.
 */
package com.pelrotia.bibi.system.cache;

import android.text.TextUtils;

import com.google.gson.internal.$Gson$Types;
import com.i.api.a.relation.UserProfilesRequest;
import com.i.api.model.User;
import com.pelrotia.bibi.database.DataStore;
import com.pelrotia.bibi.model.ContactUser;
import com.pelrotia.bibi.system.AppDataCache;

import java.lang.reflect.ParameterizedType;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public class UserCache 
{

    /** SingTone Object: INSTANCE */
	private static UserCache INSTANCE = new UserCache();
    private static final int MAX_CACHE_SIZE  = 100;

	/** map with keys as user ids */
	ConcurrentHashMap<String, User> userMap;
    /**
     * getContact treats a null map as having no contacts, and setContactMap can replace it later.
     */
    private ConcurrentHashMap<String, ContactUser> contactMap;

    /**
     * Milliseconds; used as both the first delay and the period of the refresh timer.
     */
    private int refreshPeriod = 5 * 1000;
    /**
     * Set by fetchPendingUsers and reset by UserSyncCallback; volatile so a reset made by the
     * callback is seen by the next timer run.
     */
    volatile boolean fetching;
    private DataStore localStore;

    /**
     * A CopyOnWriteArrayList lets getUser add ids while the timer thread checks or copies the list
     * without locking. Duplicates are kept, so an id asked for twice before a fetch appears twice
     * in the request.
     */
    List<String> pendingUserIds;

	private UserCache()
	{
		userMap = new ConcurrentHashMap<String, User>();
        // Builds the runtime type ConcurrentHashMap<String, ContactUser> so the cached data can be
        // deserialised as that generic map; the cast then needs the returned object to be a
        // ConcurrentHashMap.
        ParameterizedType type = $Gson$Types.newParameterizedTypeWithOwner(null, ConcurrentHashMap.class, String.class, ContactUser.class);
        contactMap = (ConcurrentHashMap<String, ContactUser>) AppDataCache.getInstance().getDataByKey("key_md5_contact_map", type);
        pendingUserIds = new CopyOnWriteArrayList<String>();
        localStore = DataStore.getInstance();

        UserRefreshTask refreshTask = new UserRefreshTask(this);
        // The timer starts in the constructor, so polling begins five seconds after the class is
        // first initialised and repeats every five seconds.
        new Timer().schedule(refreshTask, refreshPeriod, refreshPeriod);
	}

	/**
	 * Returns the single instance of this class
	 * @return singleton
	 */
	public static UserCache getInstance() 
	{
		return INSTANCE;
	}


    /**
     * Checks memory and then the database; unlike getUser, it never creates a placeholder or
     * queues the id.
     */
    public boolean hasUser(String uid)
    {
        User user = userMap.get(uid);
        if (user == null)
        {
            user = DataStore.getInstance().loadUser(uid);
        }

        return user != null;
    }


    /**
     * Returns null only for a null or empty uid. Otherwise it returns a user from memory, else
     * from the database, else a placeholder whose nickname is the uid. Neither the database copy
     * nor the placeholder is put into userMap. So each call for an unknown id builds a new
     * placeholder and queues the id again, until a fetch stores the real user.
     */
    public User getUser(String uid)
    {
        if (TextUtils.isEmpty(uid))
            return null;

    	User user = userMap.get(uid);
        if (user == null)
        {
            // load from db
            user = DataStore.getInstance().loadUser(uid);
        }
        if (user == null)
        {
            // placeholder until the user is fetched from the server
            user = new User();
            user.setId(uid);
            user.setNickName(uid);

            pendingUserIds.add(uid);
        }

        // The last use time and contact name are set on the returned object; for a cached user
        // that is the instance held in userMap.
        user.setLastUseTime(System.currentTimeMillis());
        if (!TextUtils.isEmpty(user.getContactId()))
        {
            ContactUser contactUser = this.getContact(user.getContactId());
            if (contactUser != null)
                user.setContactName(contactUser.getContactName());
        }

        return user;
    }


    /**
     * Bypasses the pending queue and the fetching flag: the request goes out at once, and
     * UserLoadCallback handles the reply without touching either.
     */
    public void fetchUser(String user_id)
    {
        List<String> idList = new ArrayList<String>();
        idList.add(user_id);
        new UserProfilesRequest(idList).execute(new UserLoadCallback(this));
    }

    public void addPendingUserId(String user_id)
    {
        pendingUserIds.add(user_id);
    }

    public void onStart() {
    }

    /**
     * The contact name is filled before storing, so both the cached copy and the saved copy carry
     * it.
     */
    public void saveUser(User user)
    {
        if (!TextUtils.isEmpty(user.getContactId()))
        {
            ContactUser contactUser = this.getContact(user.getContactId());
            if (contactUser != null)
                user.setContactName(contactUser.getContactName());
        }

        userMap.put(user.getId(), user);
        localStore.saveUser(user);
    }

    public void removeUser(User user)
    {
        userMap.remove(user.getId());
        localStore.deleteUser(user);
    }

    public void saveUserWithContact(User user)
    {

        List<User> users = new ArrayList<User>();

        if (!TextUtils.isEmpty(user.getContactId()))
        {
            ContactUser contactUser = this.getContact(user.getContactId());
            if (contactUser != null)
                user.setContactName(contactUser.getContactName());
        }
        users.add(user);
        localStore.saveUsers(users);
        userMap.put(user.getId(), user);
    }

    public void saveUsers(List<User> users)
    {
        localStore.saveUsers(users);
        for(User user: users)
        {
            userMap.put(user.getId(), user);
        }
    }


    /**
     * Same steps as saveUsers: store first, then memory. FriendsCallback calls it right after
     * clearCache.
     */
    public void cacheUsers(List<User> users)
    {
        localStore.saveUsers(users);
        for(User user: users)
        {
            userMap.put(user.getId(), user);
        }
    }


    public ContactUser getContact(String contact_md5)
    {
        if (contactMap == null || TextUtils.isEmpty(contact_md5))
            return null;

        // The key is lower-cased before lookup, so an entry is found only if its stored key is
        // lower case; for example, AbC looks up abc.
        return contactMap.get(contact_md5.toLowerCase());
    }

    public void setContactMap(ConcurrentHashMap<String, ContactUser> map)
    {
        // The new map reference replaces the old one; passing null makes every getContact return
        // null.
        contactMap = map;
    }

    // only one request at a time; the callback resets the flag
    final void fetchPendingUsers()
    {
        // The check and the set are separate steps; they rely on their one caller,
        // UserRefreshTask, running on the single Timer thread.
        if (!fetching)
        {
            fetching = true;
            // The whole pending list goes out in one request, as a copy: the main thread may queue ids
            // while this timer thread builds it.
            new UserProfilesRequest(new ArrayList<String>(pendingUserIds)).execute(new UserSyncCallback(this));
        }
    }

    /**
     * Fills only an empty nickname, and only when the user's contact id resolves in the contact
     * map; an existing nickname is kept.
     */
    void fillNickName(User user)
    {
        if (TextUtils.isEmpty(user.getNickName()))
        {
            ContactUser contact = this.getContact(user.getContactId());
            if (contact != null)
            {
                user.setNickName(contact.getContactName());
            }
        }
    }

    /**
     * Empties memory only; database rows remain, so getUser and hasUser still find those users
     * afterwards.
     */
    public void clearCache(){
        if(this.userMap!=null){
            this.userMap.clear();
        }
    }

    /**
     * Each call starts a new thread that sends its own friend list request, so calls can overlap;
     * each response arrives through FriendsCallback.
     */
    public void syncFriends(){
        Thread th=new Thread(new FriendsSyncRunnable(this));
        th.start();
    }
}
