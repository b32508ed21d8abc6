/*
 * Loads one conversation's message list for display, combining local messages with saved messages
 * fetched from the server. runCacheLoad builds the first page and may start a server fetch.
 * onRequestMore and loadMore page through local messages with LoadCacheTask until loadedAll is
 * set; after that, onLoad pages saved messages instead. onReload runs LoadRecentCacheTask, and
 * onNewMessage pushes single messages. Local paging relies on remainingCount, which is dbCount
 * minus pendingCount, while hasMore for saved messages compares listCount with savedCount.
 */
package com.pelrotia.bibi.conversation.sync;

import android.text.TextUtils;

import com.app.api.request.SaveMessageRequest;
import com.i.core.loader.LoadCallback;
import com.media.core.utils.DebugLog;
import com.talvetra.bibi.remoting.protocol.BibiProtoApplication;
import com.talvetra.imjson.client.util.StringUtils;
import com.talvetra.model.Message;
import com.pelrotia.bibi.database.DataStore;
import com.pelrotia.bibi.im.ReadReceiptManager;
import com.pelrotia.bibi.system.AccountManager;
import com.pelrotia.bibi.system.settings.SettingsManager;
import com.pelrotia.bibi.ui.guide.GuideTips;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 保存的消息列表 加载
 */
public class SavedMessageLoader extends BaseMessageLoader {
    public static final String SAVED_LOADED_KEY = "KEY_MESSAGE_SAVED_LOADED";
    public static final String SAVED_LOADED_TIME_KEY = "KEY_MESSAGE_SAVED_LOADED_TIME";
    private static final int DEFAULT_PAGE_SIZE = 20;
    private static final int MAX_PAGE_SIZE = 50;

    private int savedCount;
    public int dbCount;
    public boolean hasMore = false;
    public int listCount = 0;
    public boolean loading2 = false;
    /**
     * getLoaderId returns this value, and it is passed on to DataStore.loadMessages.
     */
    private int pageSize = DEFAULT_PAGE_SIZE;
    boolean loadedAll = false; // 本地消息是否已全部加载
    /**
     * runCacheLoad adds one for each unread message and LoadCacheTask adds each page's size;
     * remainingCount subtracts this from dbCount.
     */
    int pendingCount = 0;
    String remoteId;

    public SavedMessageLoader(LoadCallback callback, String remoteId) {
        super(callback);
        this.remoteId = remoteId;
    }

    @Override
    public boolean loadMore() {
        boolean result = false;
        // Loading is cancelled when nothing remains or local messages are exhausted; in that case
        // an empty MSG_LOAD_NEW tells the callback there is nothing more.
        if (remainingCount() <= 0) {
            loading2 = false;
        }

        if (loadedAll) {
            loading2 = false;
        }

        if (this.loading2) {
            this.startLoad();
            result = true;
        } else {
            this.sendResultMessage(new ArrayList<Message>(), MSG_LOAD_NEW);
        }
        return result;
    }

    @Override
    public void runCacheLoad() {
        super.runCacheLoad();
        List<Message> list = null;
        int contentMessageCount = 0;
        try {
            this.dbCount = DataStore.getInstance().countFailedMessages(this.remoteId, 0);
            // Every branch sets MAX_PAGE_SIZE, so the first page is requested with 50.
            if (this.dbCount == 0) {
                this.pageSize = MAX_PAGE_SIZE;
            } else if (this.dbCount > MAX_PAGE_SIZE) {
                this.pageSize = MAX_PAGE_SIZE;
            } else {
                this.pageSize = MAX_PAGE_SIZE;
            }

            this.savedCount = DataStore.getInstance().countPrivateMessages(this.remoteId);
            DebugLog.debug("saveCount" + this.savedCount);
            list = DataStore.getInstance().loadMessages(0, this.remoteId, null, this.getLoaderId(), false);

            for (Message loaded : list) {
                if (loaded.getStatus() == Message.STATUS_R_UNREAD) {
                    this.pendingCount++;
                }
                if (loaded.getContentType() == BibiProtoApplication.MessageHeader.MessageType.Text_VALUE) {
                    contentMessageCount++;
                }
            }

            // Saved messages are shown above the local ones only when local messages do not fill a
            // page.
            if (this.savedCount > 0 && list.size() < this.pageSize) {
                List<Message> messages = DataStore.getInstance().loadPrivateMessages(this.remoteId, null, 30);

                Message savedLoaded = new Message();
                savedLoaded.setMsgId(Message.generateId());
                // The divider marker takes the time of the last saved message in this batch and is
                // appended after them.
                savedLoaded.setTime(messages.get(messages.size() - 1).getTime());
                Message.DecorateContent decorateContent = new Message.DecorateContent("以上是保存的消息", -1);
                savedLoaded.setDecorateMessage(true);
                savedLoaded.setRemoteId(this.remoteId);
                savedLoaded.setFromId("xxxx");
                savedLoaded.setMediaStatus(Message.MEDIA_STATUS_EXPIRED);
                savedLoaded.setChatType(Message.MESSAGE_CHAT_TYPE_SINGLE);
                savedLoaded.setDecorateContent(decorateContent);
                messages.add(savedLoaded);

                this.listCount = messages.size();
                // savedCount is raised by one to count the marker. For example, 40 saved messages
                // give 41, and 30 loaded plus the marker give listCount 31, so hasMore is true;
                // with 10 saved, 11 against 11 gives false.
                this.savedCount++;
                if (this.listCount < this.savedCount) {
                    this.hasMore = true;
                } else {
                    this.hasMore = false;
                }
                list.addAll(0, messages);
            } else {
                if (this.remainingCount() > 0) {
                    this.hasMore = true;
                } else {
                    this.hasMore = false;
                }
            }

        } catch (Exception ex) {
            // After an error, list may still be set, and the steps below still run.
            this.sendErrorMessage(ex, MSG_CACHE_ERROR);
        }

        if (list != null) {
            // The audio hint needs at least five text messages on this page, an expired cooldown
            // and a non-system conversation.
            if (contentMessageCount >= 5 && GuideTips.isTipCooldownOver(GuideTips.TYPE_AUDIO_RECORD)
                    && !this.isSystemConversation()) {
                Message message = Message.generateNoticeMessage(0, this.remoteId, GuideTips.getAudioRecordHint());
                list.add(message);
                GuideTips.recordTipShown(GuideTips.TYPE_AUDIO_RECORD);
            }
            list = this.filterNewMessages(list);
            this.sendResultMessage(list, MSG_LOAD_CACHE);
        }

        // The ids from loadFailedMessageIds get status 7 and are sent through ReadReceiptManager
        // even when the load above failed.
        List<String> msgIds = DataStore.getInstance().loadFailedMessageIds(this.remoteId, 0);
        DataStore.getInstance().updateMessageStatuses(0, 7, msgIds);
        ReadReceiptManager.getInstance().sendReceipts(this.remoteId, 0, msgIds);

        // When an early exception leaves list null, a server fetch starts only if the saved
        // messages are stale.
        if ((list != null && list.size() == 0) || this.isSavedStale()) {// 消息列表为空 || 保存消息的列表是否需要刷新
            this.requestSavedMessages(null, null);
        }
        // 系统会话没有消息时发出事件
        if (list != null && list.size() == 0 && this.isSystemConversation()) {
            EventBus.getDefault().post(new SavedLoadedEvent());
        }
    }

    boolean isSystemConversation() {
        return this.remoteId.equals("10000");
    }

    /**
     * Pages up to 100 saved messages from startTime; listCount accumulates across calls until it
     * reaches savedCount.
     */
    private void loadOlderMessages(Date startTime) {
        List<Message> list = DataStore.getInstance().loadPrivateMessages(this.remoteId, startTime, 100);
        this.listCount += list.size();
        if (this.listCount < this.savedCount) {
            this.hasMore = true;
        } else {
            this.hasMore = false;
        }
        this.sendResultMessage(list, MSG_LOAD_NEW);
    }

    private boolean isSavedStale() {
        // A missing timestamp defaults to 0, so a conversation that was never fetched counts as
        // stale here.
        long loadTime = SettingsManager.getInstance().getAccountSettings()
                .getLong(SAVED_LOADED_TIME_KEY + this.remoteId, 0L);
        long now = System.currentTimeMillis();
        // 24 * 60 * 60 * 1000 is 86,400,000 ms, one day.
        return now - loadTime > 24 * 60 * 60 * 1000;
    }

    void requestSavedMessages(String time, String messageId) {
        // Pages hold 100 messages. runCacheLoad passes a null time and id, while
        // SavedMessageCallback passes the first message of the previous batch.
        SaveMessageRequest request = new SaveMessageRequest(this.remoteId, time, messageId, 100);
        request.execute(new SavedMessageCallback(this));
    }

    @Override
    public void onLoad() {
        if (this.loadedAll) {// 本地消息已全部加载，改为加载保存的消息
            this.loadOlderMessages(this.newestTime);
        } else {
            // For example, 35 remaining gives a page of 50, and 15 remaining a page of 20.
            if (this.remainingCount() > DEFAULT_PAGE_SIZE) {
                this.pageSize = MAX_PAGE_SIZE;
            } else {
                this.pageSize = DEFAULT_PAGE_SIZE;
            }
            Thread t = new Thread(new LoadCacheTask(this));
            t.setDaemon(true);
            t.setName("loadCacheAsynchronous");
            t.start();
        }
    }

    @Override
    public int remainingCount() {
        return this.dbCount - this.pendingCount;
    }

    @Override
    public void onRequestMore() {
        // Setting loading2 first lets loadMore start a load unless nothing remains or local
        // messages are exhausted.
        this.loading2 = true;
        this.loadMore();
    }

    @Override
    public void onNewMessage(final Message message) {
        List<Message> messageList = new ArrayList<Message>();
        messageList.add(message);
        // TextUtils.isEmpty also covers null, so a null value becomes "" rather than the text
        // "null" in the check below.
        if (TextUtils.isEmpty(this.messageIdsCsv)) {
            this.messageIdsCsv = "";
        }
        // Wrapping both sides in commas matches whole ids only: with ids "12,345", id "34" is not
        // found in ",12,345,".
        if (!("," + this.messageIdsCsv + ",").contains("," + message.getMsgId() + ",")) {
            this.messageIds.add(message.getMsgId());
            this.messageIdsCsv = StringUtils.joinCollection(this.messageIds, ",");
            this.sendResultMessage(messageList, MSG_LOAD_MORE);
        }
    }

    @Override
    public void onReload() {
        Thread t = new Thread(new LoadRecentCacheTask(this));
        t.setDaemon(true);
        t.setName("loadCacheAsynchronous");
        t.start();
    }

    @Override
    public void updateTimeRange(List<Message> messageList) {
        if (messageList == null || messageList.size() <= 0) {
            return;
        }

        // newestTime is taken from the first element, and oldestTime from the end of the list.
        this.newestTime = messageList.get(0).getTime();

        for (int i = messageList.size() - 1; i >= 0; i--) {
            Message msg = messageList.get(i);
            // Scanning from the end skips the current user's messages that have no reference id;
            // the first other message sets oldestTime.
            if (msg.getFromId() != null && msg.getFromId().equals(AccountManager.getCurrentUserId())
                    && msg.getReferenceMsgId() == null) {
                continue;
            }
            this.oldestTime = msg.getTime();
            break;
        }

        // If every message was skipped, oldestTime keeps its earlier value; only a value that is
        // still null falls back to the last element.
        if (this.oldestTime == null) {
            this.oldestTime = messageList.get(messageList.size() - 1).getTime();
        }
    }

    private boolean isDisplayable(Message message) {
        return message.getContentType() != BibiProtoApplication.MessageHeader.MessageType.Notice_VALUE
                && message.getStatus() != Message.STATUS_S_FAIL;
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
}
