package com.pelrotia.bibi.conversation.sync;

import android.text.TextUtils;

import com.i.core.loader.AsyncLoader;
import com.i.core.loader.LoadCallback;
import com.media.core.utils.DebugLog;
import com.talvetra.model.Conversation;
import com.talvetra.model.Message;
import com.pelrotia.bibi.database.DataStore;
import com.pelrotia.bibi.im.MessageSession;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 最近聊天列表的数据加载器，从数据库加载。提供额外两个功能：
 * 1. 更新消息的状态，即显示消息是否已读、是否已播放
 * 2. 监听消息是否变化，是否应该显示新的消息
 */
public class ConversationCacheLoader extends AsyncLoader<List<Conversation>> {
    /**
     * A single thread runs drain jobs one after another, so queued tasks never run in parallel.
     */
    ExecutorService executor = Executors.newSingleThreadExecutor();
    /**
     * Volatile because LoadConversationsTask swaps in a new list from the executor thread.
     */
    volatile CopyOnWriteArrayList<Conversation> conversations = null;

    public ConversationCacheLoader(LoadCallback callback) {
        super(callback);
        this.conversations = new CopyOnWriteArrayList<Conversation>();
        pendingTasks = new LinkedList<>();
    }

    @Override
    protected int getLoaderId() {
        return 0;
    }

    /**
     * Guarded by the queue's own lock.
     */
    protected void enqueue(Runnable r) {
        synchronized (this.pendingTasks) {
            this.pendingTasks.addLast(r);
        }
    }

    /**
     * Every enqueue is followed by a drain. A drain that finds the queue already emptied does
     * nothing.
     */
    protected void drainTasks() {
        Runnable r = new DrainTaskQueueRunnable(this);
        Thread t = new Thread(r);
        t.setName("conversation_update");
        t.setDaemon(true);
        executor.execute(t);
    }

    final LinkedList<Runnable> pendingTasks;

    @Override
    public void runCacheLoad() {
        super.runCacheLoad();
        this.enqueue(new LoadConversationsTask(this));
        this.drainTasks();
    }

    public void addConversationAsync(Conversation conversation) {
        this.enqueue(new ConversationUpsertTask(this, conversation));
        this.drainTasks();
    }

    public void removeConversationAsync(Conversation v) {
        this.enqueue(new ConversationRemoveTask(this, v));
        this.drainTasks();
    }

    /**
     * Valid means a non-empty relationship, and either chat type 1 or a relationship of "both" or
     * "follow".
     */
    final boolean shouldDisplay(Conversation conversation) {
        return conversation != null && !TextUtils.isEmpty(conversation.getRelationShip()) &&
                (conversation.getChatType() == Message.MESSAGE_CHAT_TYPE_GROUP
                        || conversation.getRelationShip().equals("both")
                        || conversation.getRelationShip().equals("follow"));
    }

    public void updateMessageStatesAsync(List<String> msgIds) {
        this.enqueue(new MessageIdRefreshTask(this, msgIds));
        this.drainTasks();
    }

    /*
     * 用于更新消息的状态
     */
    final void refreshUnreadCounts(Conversation conversation) {
        // Updates only the counts. Last message and time are left as they are.
        int readcount = DataStore.getInstance().countUnsentMessages(conversation.getRemoteId(),
                conversation.getChatType());
        conversation.setUnreadMediaCount(DataStore.getInstance().countRichMessages(conversation.getRemoteId(),
                conversation.getChatType()));
        conversation.setUnreadCount(readcount);
    }

    /**
     * When a stored copy exists, its time, last message state and id are copied. Counts are
     * recomputed either way.
     */
    public void refreshConversation(Conversation conversation) {
        Conversation v = DataStore.getInstance().loadConversation(conversation.getId());
        if (v != null) {
            conversation.setRemoteId(conversation.getRemoteId());
            conversation.setLastUpdateTime(v.getLastUpdateTime());
            conversation.setLastMessageState(v.getLastMessageState());
            conversation.setLastMessageId(v.getLastMessageId());
        }
        int readcount = DataStore.getInstance().countUnsentMessages(conversation.getRemoteId(),
                conversation.getChatType());
        conversation.setUnreadMediaCount(DataStore.getInstance().countRichMessages(conversation.getRemoteId(),
                conversation.getChatType()));
        conversation.setUnreadCount(readcount);
    }

    /*
     * 监听聊天中的消息是否变化，是否应该更新在聊天列表中显示的信息
     */
    public void syncConversationsAsync(MessageSession messageSession) {
        DebugLog.debug("updateMessageWrap");
        this.enqueue(new ConversationRefreshTask(this, messageSession));
        this.drainTasks();
    }

    /**
     * Publishing is skipped while tasks are still queued, so a burst of updates yields one result
     * when the queue drains.
     */
    final void notifyDataChanged() {
        if (!this.pendingTasks.isEmpty()) {
            return;
        }
        List<Conversation> list = new ArrayList<>(this.conversations);
        // Keyed by id, so duplicates collapse to the one latest in list order.
        Map<String, Conversation> dedupe = new HashMap<String, Conversation>();
        for (Conversation conversation : list) {
            dedupe.put(conversation.getId(), conversation);
        }
        List<Conversation> listOfUniqueValues = new ArrayList<Conversation>();
        for (Conversation conversation : dedupe.values()) {
            listOfUniqueValues.add(conversation);
        }
        Collections.sort(listOfUniqueValues, new ConversationTimeComparator());
        this.sendResultMessage(listOfUniqueValues, MSG_LOAD_CACHE);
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
