/*
 * Holds the state that message loaders share: a list and a comma-joined string of ids already
 * delivered, a newest time and an oldest time, and a canLoadMore flag. filterNewMessages records
 * each batch against those ids, so subclasses and their worker tasks can pass every batch through
 * it without resending messages. The paging methods default to reporting nothing more to load.
 */
package com.pelrotia.bibi.conversation.sync;

import com.i.core.loader.AsyncLoader;
import com.i.core.loader.LoadCallback;
import com.talvetra.imjson.client.util.StringUtils;
import com.talvetra.model.Message;
import com.pelrotia.bibi.system.MessageMediaManager;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

abstract public class BaseMessageLoader extends AsyncLoader<List<Message>> {

    abstract public void onNewMessage(Message message);
    abstract public void updateTimeRange(List<Message> newMessages);

    protected BaseMessageLoader(LoadCallback callback) {
        super(callback);
    }

    public void onRequestMore() {
    }

    public boolean loadMore(){
        return false;
    }
    public int remainingCount(){
        return 0;
    }
    /**
     * Keeps only messages with a non-null id that is not a whole token of messageIdsCsv. Wrapping
     * both sides in commas prevents partial matches: with CSV "m1,m12", ",m1,m12," does not
     * contain ",m2,", so m2 passes and m1 is skipped. The CSV is rebuilt only after the loop, so
     * two unseen messages with the same id in one batch both pass. Media download is requested for
     * group-chat messages.
     */
    public List<Message> filterNewMessages(List<Message> messages) {
        // A null CSV is treated as no ids seen.
        messageIdsCsv = (messageIdsCsv == null) ? "" : messageIdsCsv;
        List<Message> onthers = new ArrayList<Message>();
        for (Message msg : messages) {
            if (msg.getMsgId() != null) {
                if (!("," + messageIdsCsv + ",").contains("," + msg.getMsgId() + ",")) {
                    messageIds.add(msg.getMsgId());
                    onthers.add(msg);
                    if (msg.getChatType() == Message.MESSAGE_CHAT_TYPE_GROUP) {
                        MessageMediaManager.getInstance().downloadIfMissing(msg);
                    }
                }
            }

        }
        messageIdsCsv = StringUtils.joinCollection(messageIds, ",");
        return onthers;
    }
    protected ArrayList<String> messageIds = new ArrayList<String>();

    protected String messageIdsCsv = "";
    protected Date newestTime;
    protected Date oldestTime;

    public boolean canLoadMore = false;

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
}
