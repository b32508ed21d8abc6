/*
 * Keeps the recent-conversation list in a shared CopyOnWriteArrayList and publishes sorted copies
 * of it through the AsyncLoader callback. runCacheLoad seeds the list from DataStore. The add,
 * remove, state-update and sync methods each start a new daemon thread whose task refreshes or
 * edits conversations in the shared list and then calls sortConversations. Those threads are not
 * ordered against one another. Because CopyOnWriteArrayList gives each loop a snapshot, a loop
 * already running in one task does not see an edit made by another.
 */
package com.pelrotia.bibi.conversation.sync;

import android.text.TextUtils;

import com.i.core.loader.AsyncLoader;
import com.i.core.loader.LoadCallback;
import com.talvetra.model.Conversation;
import com.talvetra.model.Message;
import com.pelrotia.bibi.database.DataStore;
import com.pelrotia.bibi.im.MessageSession;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * 最近聊天列表的数据加载器，从数据库加载。提供额外两个功能：
 * 1. 更新消息的状态，即显示消息是否已读、是否已播放
 * 2. 监听消息是否变化，是否应该显示新的消息
 */
public class ConversationLoader extends AsyncLoader<List<Conversation>> {
    /**
     * runCacheLoad replaces this list wholesale, and tasks read it through the loader field each
     * time, so they see whichever list is current.
     */
    CopyOnWriteArrayList<Conversation> conversations = null;

    public ConversationLoader(LoadCallback callback) {
        super(callback);
        this.conversations = new CopyOnWriteArrayList<Conversation>();
    }

    @Override
    protected int getLoaderId() {
        return 0;
    }

    @Override
    public void runCacheLoad() {
        super.runCacheLoad();
        List<Conversation> list = DataStore.getInstance().loadFansAndBlockedConversations();
        // The raw, unrefreshed list goes out first; a refreshed, sorted copy follows from
        // sortConversations, so the callback receives MSG_LOAD_CACHE twice.
        this.sendResultMessage(list, MSG_LOAD_CACHE);
        this.conversations = new CopyOnWriteArrayList<>(list);
        for (Conversation i : this.conversations) {
            this.refreshConversation(i);
        }
        this.sortConversations();
    }

    public void addConversationAsync(Conversation v) {
        if (this.isValidConversation(v)) {
            Thread t = new Thread(new AddConversationTask(this, v));
            t.setDaemon(true);
            t.setName("loadCacheAsynchronous");
            t.start();
        }
    }

    public void removeConversationAsync(Conversation v) {
        Thread t = new Thread(new RemoveConversationTask(this, v));
        t.setDaemon(true);
        t.setName("loadCacheAsynchronous");
        t.start();
    }

    final boolean isValidConversation(Conversation conversation) {
        // Accepts a non-null conversation with a non-empty relationship that is either a group
        // chat or has relationship "both" or "follow". Conversations that fail this are dropped by
        // addConversationAsync and by SyncConversationsTask.
        return conversation != null && !TextUtils.isEmpty(conversation.getRelationShip()) &&
                (conversation.getChatType() == Message.MESSAGE_CHAT_TYPE_GROUP
                        || conversation.getRelationShip().equals("both")
                        || conversation.getRelationShip().equals("follow"));
    }

    public void updateMessageStatesAsync(List<String> msgIds) {
        Thread t = new Thread(new UpdateMessageStateTask(this, msgIds));
        t.setDaemon(true);
        t.setName("loadCacheAsynchronous");
        t.start();
    }

    /*
     * 用于更新消息的状态
     */
    public void refreshConversation(Conversation conversation) {
        conversation.setUnreadMediaCount(DataStore.getInstance().countRichMessages(conversation.getRemoteId(),
                conversation.getChatType()));
        conversation.setUnreadCount(DataStore.getInstance().countUnsentMessages(conversation.getRemoteId(),
                conversation.getChatType()));
        Message message = DataStore.getInstance().loadLatestMessage(conversation.getRemoteId(),
                conversation.getChatType());
        Message lastMessage = conversation.getLastMessage();
        // The in-memory last message wins only when it is strictly newer. A stored message at time
        // 1000 and an in-memory one at 2000 leave the 2000 message as both last message and update
        // time.
        if (lastMessage != null && message != null &&
                lastMessage.getTime().getTime() > message.getTime().getTime()) {
            message = lastMessage;
        }
        if (message == null) {
            // When neither a stored nor an in-memory message exists, the stored conversation
            // record is reloaded. The updates that follow apply to that record when it is found,
            // otherwise to the argument. An update time of now sorts the conversation to the top.
            Conversation v1 = DataStore.getInstance().loadConversation(conversation.getId());
            if (v1 != null) {
                conversation = v1;
            }
            if (conversation.getLastMessage() == null) {
                conversation.setLastMessage(null);
                conversation.setLastUpdateTime(new Date());
            }
        } else {
            conversation.setLastMessage(message);
            conversation.setLastUpdateTime(message.getTime());
        }
    }

    /*
     * 监听聊天中的消息是否变化，是否应该更新在聊天列表中显示的信息
     */
    public void syncConversationsAsync(MessageSession messageSession) {
        Thread t = new Thread(new SyncConversationsTask(this, messageSession));
        t.setDaemon(true);
        t.setName("loadCacheAsynchronous");
        t.start();
    }

    final void sortConversations() {
        // Sorting a copy leaves the shared list in insertion order; only the published list is
        // newest first.
        ArrayList<Conversation> conversationList = new ArrayList<>(this.conversations);
        Collections.sort(conversationList, new ConversationUpdateTimeComparator());
        this.sendResultMessage(conversationList, MSG_LOAD_CACHE);
    }

    @Override
    public String getCacheKey() {
        return null;
    }

    @Override
    public String getRequestUrl() {
        return null;
    }
}
