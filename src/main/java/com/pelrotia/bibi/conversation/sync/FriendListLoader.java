/*
 * Builds the list for a contact picker from local data: optional recent conversations, optional
 * chat groups, then friends grouped under pinyin title headers. runCacheLoad fills the
 * recentItems, groupChats and sections fields. The overridden sendResultMessage ignores its
 * argument and sends the concatenation of those three in that order, so every result from this
 * loader carries all of them. onLoad repeats runCacheLoad. The show flags, useAllFriends and
 * excludedIds must be set before a load to take effect.
 */
package com.pelrotia.bibi.conversation.sync;

import android.content.Context;

import com.i.api.model.ChatGroup;
import com.i.api.model.SelectInfoInterface;
import com.i.api.model.User;
import com.i.core.loader.AsyncLoader;
import com.i.core.loader.LoadCallback;
import com.talvetra.model.Conversation;
import com.talvetra.model.Message;
import com.pelrotia.bibi.database.DataStore;
import com.pelrotia.bibi.system.AccountManager;
import com.pelrotia.bibi.system.cache.GroupCache;
import com.pelrotia.bibi.system.cache.UserCache;
import com.pelrotia.bibi.system.settings.SettingsManager;

import java.util.ArrayList;
import java.util.List;

public class FriendListLoader extends AsyncLoader<List<SelectInfoInterface>>{

    /**
     * Chooses between all friends and only non-official friends.
     */
    boolean useAllFriends = true;

    List<SelectInfoInterface> sections;

    public void setUseAllFriends(boolean useAllFriends) {
        this.useAllFriends = useAllFriends;
    }

    public FriendListLoader(LoadCallback callback, Context context) {
        super(callback);
        this.context = context;
        cacheVersion = SettingsManager.getInstance().globalSettings.getString("save_friendlist_version", "");
    }

    @Override
    public void runCacheLoad() {
        super.runCacheLoad();
        List<User> users ;
        if(useAllFriends){
            users = DataStore.getInstance().loadFriends();
        }else{
            users = DataStore.getInstance().loadNonOfficialFriends();

        }
        // Recent items load only when there are more than 10 friends; otherwise recentItems keeps
        // whatever an earlier run left.
        if(showRecent && users != null && users.size() > 10){
            loadRecentConversations();
        }

        if(showChatGroups){
            loadChatGroups();
        }

        buildSections(users);
        sendResultMessage(sections, MSG_LOAD_CACHE);
    }

    @Override
    public void onLoad() {
        super.onLoad();
        runCacheLoad();
    }

    @Override
    public void sendResultMessage(List<SelectInfoInterface> cacheList, int what) {
        List<SelectInfoInterface> all = new ArrayList<>();
        if(showRecent && recentItems != null){
            all.addAll(recentItems);
        }
        if(showChatGroups && groupChats != null){
            all.addAll(groupChats);
        }
        if(sections != null){
            all.addAll(sections);
        }
        super.sendResultMessage(all, what);
    }

    /**
     * Edits the list it is given in place, first removing the signed-in user and any excluded id.
     * Walking backward keeps the remaining indexes valid during removal. excludedIds is a String,
     * so exclusion is a substring test against it.
     */
    private List<SelectInfoInterface> buildSections(List<User> list){
        if(sections == null){
            sections = new ArrayList<>();
        }else{
            sections.clear();
        }
        for(int idx = list.size() - 1 ; idx >= 0; idx --){
            User cg = list.get(idx);
            if(AccountManager.getUserId2(context).equals(cg.getId())){
                list.remove(idx);
                continue;
            }
            if(excludedIds != null && excludedIds.contains(cg.getId())){
                list.remove(idx);
            }
        }
        // A user starts a new header, with groupTitle set to its pinyin title, when it comes first
        // or its title differs from the previous user's. Other users are added with their title
        // untouched. Example: titles A, A, B mark the first and third users.
        for (int i = 0; i < list.size(); i++) {
            User user1 = list.get(i);
            if (i == 0) {
                user1.setGroupTitle(user1.getPinYinTitle());
                sections.add(user1);
            } else {
                User user2 = list.get(i - 1);
                if (!user2.getPinYinTitle().equals(user1.getPinYinTitle()) || sections.size() == 0) {
                    user1.setGroupTitle(user1.getPinYinTitle());
                    sections.add(user1);
                } else {
                    sections.add(user1);
                }
            }
        }
        // Moves every "#" item to the end. Inserting at index 0 while walking backward keeps their
        // relative order.
        List<SelectInfoInterface> poundSignList = new ArrayList<>();
        for (int i = sections.size()-1; i >=0; i--) {
            SelectInfoInterface item = sections.get(i);
            if (item instanceof User && ((User)item).getPinYinTitle().equals("#")) {
                sections.remove(item);
                poundSignList.add(0, item);
            }
        }
        sections.addAll(poundSignList);
        return sections;
    }
    List<SelectInfoInterface> groupChats;
    /**
     * Replaces groupChats with a copy of the stored chat groups and gives the first one a fixed
     * header title.
     */
    private List<SelectInfoInterface> loadChatGroups() {
        List<ChatGroup> list = DataStore.getInstance().loadChatGroups();
        groupChats = new ArrayList<>();
        for (ChatGroup group : list) {
            groupChats.add(group);
        }
        if(groupChats.size() > 0){
            groupChats.get(0).setGroupTitle("群聊");
        }
        return groupChats;
    }
    List<SelectInfoInterface> recentItems;

    /**
     * Takes at most the first 20 conversations. Single chats resolve through UserCache. Group
     * chats resolve through GroupCache, but only when showRecentGroups is set, and all others are
     * skipped. The first added item carries the fixed header title, later items get an empty
     * title, and every added item is unchecked.
     */
    private List<SelectInfoInterface> loadRecentConversations(){
        List<Conversation> conversations = DataStore.getInstance().loadConversations();
        recentItems = new ArrayList<>();
        boolean isFirst = true;
        for(int i = 0; i < 20 && i < conversations.size(); i++){
            Conversation conversation = conversations.get(i);
            if(conversation.getChatType() == Message.MESSAGE_CHAT_TYPE_SINGLE){
                SelectInfoInterface user = UserCache.getInstance().getUser(conversation.getRemoteId());
                user.setIsChecked(false);
                if(isFirst){
                    user.setGroupTitle("最近");
                    isFirst = false;
                }else{
                    user.setGroupTitle("");
                }
                recentItems.add(user);
            }else if(conversation.getChatType() == Message.MESSAGE_CHAT_TYPE_GROUP && showRecentGroups){
                SelectInfoInterface cg = GroupCache.getInstance().getGroup(conversation.getRemoteId());
                if(isFirst){
                    cg.setGroupTitle("最近");
                    isFirst = false;
                }else{
                    cg.setGroupTitle("");
                }
                cg.setIsChecked(false);
                recentItems.add(cg);
            }
        }
        return recentItems;
    }
    @Override
    protected int getLoaderId() {
        return 0;
    }

    @Override
    public String getCacheKey() {
        return null;
    }

    @Override
    public String getRequestUrl() {
        return null;
    }

    private String cacheVersion;
    Context context;

    public boolean showRecent = false;
    public boolean showRecentGroups = false;
    public boolean showChatGroups = false;
    /**
     * Ids to leave out of the friend sections, tested with String.contains.
     */
    public String excludedIds;
}
