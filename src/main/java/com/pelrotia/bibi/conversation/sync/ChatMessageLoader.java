/*
 * Loads one conversation's messages from the local DataStore in pages and tracks how many unread
 * messages have been delivered. runCacheLoad sizes and sends the first page as MSG_LOAD_CACHE,
 * then updates failed message statuses and sends receipts for them. onLoad and onReload start
 * CacheLoadTask and NewerLoadTask on daemon threads, and those tasks read and write this loader's
 * fields directly. remainingCount gates loadMore, and getLoaderId serves as the page size passed
 * to every query.
 */
package com.pelrotia.bibi.conversation.sync;

import android.text.TextUtils;

import com.i.core.loader.LoadCallback;
import com.media.core.utils.DebugLog;
import com.media.core.utils.StringUtil;
import com.talvetra.imjson.client.util.StringUtils;
import com.talvetra.model.Message;
import com.pelrotia.bibi.database.DataStore;
import com.pelrotia.bibi.im.ReadReceiptManager;

import java.util.ArrayList;
import java.util.List;

public class ChatMessageLoader extends BaseMessageLoader {

    public ChatMessageLoader(LoadCallback callback, String conversationId) {
        super(callback);
        this.conversationId = conversationId;
    }

    /**
     * The page size passed to loadMessages through getLoaderId and compared with result sizes to
     * set hasMore. runCacheLoad and onLoad reset it before each load.
     */
    private int pageSize = PAGE_SIZE;
    private static final int PAGE_SIZE = 30;
    private static final int LARGE_PAGE_SIZE = 50;

    public int unreadCount;
    public int totalCount;
    /**
     * Package-private so CacheLoadTask can set it when a load comes back empty.
     */
    boolean cacheExhausted = false;
    public boolean hasMore = false;
    /**
     * Raised by recordMessages and subtracted from unreadCount in remainingCount.
     */
    private int deliveredCount = 0;    //unreadCount计数器

    /**
     * Example: unreadCount 40 and deliveredCount 30 leave 10, so a load starts and true is
     * returned. At 0 or below, canLoadMore is cleared and nothing starts.
     */
    @Override
    public boolean loadMore() {
        boolean loadRes = false;
        if(remainingCount() <= 0){
            canLoadMore = false;
        }else{
            startLoad();
            loadRes = true;
        }
        return loadRes;
    }

    @Override
    public int remainingCount() {
        return unreadCount - deliveredCount;
    }

    Message tipMessage;

    /**
     * Builds the tip message once and returns the same instance on every later call. Its time and
     * local time therefore come from the message passed on the first call only. It carries a fixed
     * notice text and is flagged as decorated.
     */
    Message createTipMessage(Message msg){
        if(tipMessage == null){
            tipMessage = new Message();
            tipMessage.setMsgId(Message.generateId());
            tipMessage.setFromId("actionMessage");
            tipMessage.setTime(msg.getTime());
            tipMessage.setLocalTime(msg.getLocalTime());
            Message.DecorateContent content = new Message.DecorateContent("群聊只显示最近24小时内容", -1);
            tipMessage.setDecorateMessage(true);
            tipMessage.setDecorateContent(content);
        }
        return tipMessage;
    }
    @Override
    public void runCacheLoad() {
        super.runCacheLoad();
        List<Message> messages = null;
        int startIndex = 0;
        try{
            unreadCount = DataStore.getInstance().countPendingGroupMessages(conversationId);
            totalCount = DataStore.getInstance().countGroupMessages(conversationId);
            DebugLog.debug("unread_count"+unreadCount);
            DebugLog.debug("unread_count all"+totalCount);

            // Example: 0 pending or 1 to 50 pending gives a page size of 30, and 51 or more gives
            // 50.
            if (unreadCount == 0) {
                pageSize = PAGE_SIZE;
            } else {
                if (unreadCount > LARGE_PAGE_SIZE) {
                    pageSize = LARGE_PAGE_SIZE;
                } else {
                    pageSize = PAGE_SIZE;
                }
            }
            messages = DataStore.getInstance().loadMessages(1, conversationId, null, getLoaderId(),
                    false);
            // When the page holds every message in the conversation, a tip goes first. startIndex
            // becomes 1 so the extra item does not count toward the hasMore threshold. For
            // example, 12 of 12 messages with a page size of 30 gives 13 items, which is below 31,
            // so hasMore is false.
            if(messages.size() > 0 && messages.size() == totalCount){
                startIndex = 1;
                Message msg = createTipMessage(messages.get(0));
                messages.add(0, msg);
            }
            recordMessages(messages, false);
            if(messages.size() < getLoaderId() + startIndex){
                hasMore = false;
            }else{
                hasMore = true;
            }

        }catch (Exception e){
            // If the failure came after loading, the loaded list is still sent below.
            sendErrorMessage(e,MSG_CACHE_ERROR);
        }

        if(messages != null){
            sendResultMessage(messages, MSG_LOAD_CACHE);
        }
        // Runs whether or not loading failed: the conversation's failed message ids have their
        // status updated, and receipts are sent for them.
        List<String> failedIds = DataStore.getInstance().loadFailedMessageIds(conversationId, 1);
        DataStore.getInstance().updateMessageStatuses(1, 7, failedIds);
        ReadReceiptManager.getInstance().sendReceipts(conversationId, 1, failedIds);
    }

    /**
     * Adds each id to messageIds and rebuilds messageIdsCsv. Batches from the cache task count
     * every message toward deliveredCount, while the first page counts only messages with
     * STATUS_R_UNREAD.
     */
    public void recordMessages(List<Message> messages, boolean fromCache) {
        for(Message msg : messages){
            messageIds.add(msg.getMsgId());
            if(fromCache){
                deliveredCount++;
                continue;
            }
            if(msg.getStatus() == Message.STATUS_R_UNREAD){
                deliveredCount++;
            }
        }
        messageIdsCsv = StringUtil.joinList(messageIds, ",");
    }

    @Override
    public void onLoad() {
        // Example: 40 remaining is above 30, so the next task asks for 50; 30 or fewer remaining
        // asks for 30.
        if(remainingCount() > PAGE_SIZE){
            pageSize = LARGE_PAGE_SIZE;
        }else{
            pageSize = PAGE_SIZE;
        }
        Thread t = new Thread(new CacheLoadTask(this));
        t.setDaemon(true);
        t.setName("loadCacheAsynchronous");
        t.start();
    }

    @Override
    public void onRequestMore() {
        // Sets canLoadMore before loadMore, which clears it again when nothing remains.
        canLoadMore = true;
        loadMore();
    }

    @Override
    public void updateTimeRange(List<Message> messages) {
        if(messages != null && messages.size() > 0){
            newestTime = messages.get(0).getTime();
            oldestTime = messages.get(messages.size() - 1).getTime();
        }
    }

    @Override
    public void onNewMessage(Message message) {
        List<Message> messages = new ArrayList<>();
        messages.add(message);
        if(TextUtils.isEmpty(messageIdsCsv)){
            messageIdsCsv = "";
        }
        // An exact test against the recorded ids. Only an identical id counts as already
        // seen.
        if(!messageIds.contains(message.getMsgId())){
            // The id is recorded before sending, so a repeat delivery of the same message is
            // dropped.
            messageIds.add(message.getMsgId());
            messageIdsCsv = StringUtils.joinCollection(messageIds, ",");
            sendResultMessage(messages, MSG_LOAD_MORE);
        }
    }

    @Override
    public void onReload() {
        // NewerLoadTask queries from oldestTime as last set by updateTimeRange.
        Thread t = new Thread(new NewerLoadTask(this));
        t.setDaemon(true);
        t.setName("loadCacheAsynchronous");
        t.start();
    }

    @Override
    public int getLoaderId() {
        return pageSize;
    }

    @Override
    public String getCacheKey() {
        return null;
    }

    @Override
    public String getRequestUrl() {
        return null;
    }

    /**
     * Identifies the conversation for every DataStore call here and in both worker tasks.
     */
    String conversationId;


}
