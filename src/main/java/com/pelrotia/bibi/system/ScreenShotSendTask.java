/*
 * Loads the stored action messages from DataStore and queues each on MessageSender as an
 * ActionMessageTask, logging its JSON first. ScreenShotSender submits it to a thread pool.
 */
package com.pelrotia.bibi.system;

import java.util.List;

import com.media.core.utils.DebugLog;
import com.talvetra.model.Message;
import com.talvetra.packet.MessageSender;
import com.pelrotia.bibi.database.DataStore;
import com.pelrotia.bibi.im.upload.ActionMessageTask;

/**
 *
 * 屏幕截屏 任务处理
 *
 */
class ScreenShotSendTask implements Runnable {

    final ScreenShotSender sharer;




    ScreenShotSendTask(ScreenShotSender sharer) {
        this.sharer = sharer;
    }

    @Override
    public void run() {
        // An empty list sends nothing.
        List<Message> messages = DataStore.getInstance().loadActionMessages();
        for (Message message : messages) {
            DebugLog.debug("loadAndSendScreenShotMsg" + message.toJson());
            ActionMessageTask task = new ActionMessageTask(message);
            MessageSender.getInstance().send(task);
        }
    }

}
