/*
 * Singleton packet handler for news, connection-status and notice packets. A type-262 packet is
 * decoded as News. An add-friend item is saved, the badges are refreshed, the sender is cached as
 * a "fans" user and a toast is posted; a remove-friend item downgrades the cached relationship and
 * posts a FriendEvent. A type-1 ConnStatusPacket whose code is not CONN_SUCC posts
 * LoginConflictRunnable, and type 261 posts NoticeMessageRunnable; UI work is posted only when a
 * current activity exists.
 */
package com.pelrotia.bibi.im;

import com.i.api.model.User;
import com.app.api.request.SaveMessageRequest;
import com.media.core.utils.AppUtils;
import com.media.core.utils.DebugLog;
import com.media.core.utils.JsonUtils;
import com.google.protobuf.GeneratedMessage;
import com.talvetra.bibi.remoting.protocol.BibiProtoApplication;
import com.talvetra.bibi.remoting.protocol.BibiProtocol;
import com.talvetra.bibi.remoting.protocol.ConnStatus;
import com.talvetra.bibi.remoting.protocol.MessageConvertUtil;
import com.talvetra.imjson.client.MessageHandler;
import com.talvetra.imjson.client.packet.Packet;
import com.talvetra.model.Message;
import com.talvetra.model.NewsAddFriends;
import com.pelrotia.bibi.base.c.FriendEvent;
import com.pelrotia.bibi.database.DataStore;
import com.pelrotia.bibi.system.UnreadBadgeManager;
import com.pelrotia.bibi.system.cache.UserCache;

import java.util.List;

import de.greenrobot.event.EventBus;

public class NewsManager implements MessageHandler {

    /**
     * Created when the class loads, so getInstance needs no locking.
     */
    private static NewsManager instance = new NewsManager();


    public static NewsManager getInstance() {
        return instance;
    }

    private NewsManager() {
    }


    /**
     * Returns true for every packet, including types it ignores.
     */
    @Override
    public boolean handle(Packet packet) {

        if (packet.getType() == 262) {
            BibiProtoApplication.News news = (BibiProtoApplication.News) MessageConvertUtil.getGenerateMsgByPacket(packet);
            if(news.getNewsType() == BibiProtoApplication.News.NewsType.AddFriend){
                // The news text is parsed as NewsAddFriends JSON and saved before
                // updateBadges(true) runs.
                NewsAddFriends newsAddFriends = JsonUtils.getInstance().fromJson(news.getText(), NewsAddFriends.class);
                DataStore.getInstance().saveNewsAddFriend(newsAddFriends);
                UnreadBadgeManager.getInstance().updateBadges(true);

                // The sender is cached with its contact id and a "fans" relationship, and the
                // toast task reads its display name from this User.
                User user = new User();
                user.setId(newsAddFriends.getFrom());
                user.setNickName(newsAddFriends.getNickName());
                user.setRelationShip("fans");
                user.setGender(user.getGender());
                user.setContactId(newsAddFriends.getContactid());

                UserCache.getInstance().saveUserWithContact(user);

                // With no activity in front the toast is skipped, but the news is already saved
                // and the badges updated.
                if(AppUtils.getCurrentActivity()!=null){
                    AppUtils.getCurrentActivity().runOnUiThread(new FriendAddNotifyTask(this,user));
                }
            }else if(news.getNewsType() == BibiProtoApplication.News.NewsType.RemoveFriend){
                // The relationship changes only when the cached nickname differs from the sender
                // id. For example, "both" becomes "fans" and "follow" becomes "none"; any other
                // value is kept, yet the FriendEvent is still posted.
                User user = UserCache.getInstance().getUser(news.getFromUid());
                if (!user.getNickName().equals(news.getFromUid())) {
                    if(user.getRelationShip().equals("both")){
                        user.setRelationShip("fans");
                        UserCache.getInstance().saveUser(user);
                    }else if(user.getRelationShip().equals("follow")){
                        user.setRelationShip("none");
                        UserCache.getInstance().saveUser(user);
                    }
                    EventBus.getDefault().post(new FriendEvent("EVENT_ADD_FRIEND"));
                }
            }
        } else if (packet.getType() == 1) {
            GeneratedMessage generatedMessage = MessageConvertUtil.getGenerateMsgByPacket(packet);
            if (generatedMessage instanceof BibiProtocol.ConnStatusPacket) {
                BibiProtocol.ConnStatusPacket connStatusPacket = (BibiProtocol.ConnStatusPacket) generatedMessage;
                // Any code other than CONN_SUCC is handed to the UI thread as a login conflict.
                if (connStatusPacket.getCode() != ConnStatus.CONN_SUCC.getCode()) {

                    if(AppUtils.getCurrentActivity()!=null){
                        AppUtils.getCurrentActivity().runOnUiThread(new LoginConflictRunnable(this));
                    }
                }
            }
        } else if (packet.getType() == 261) {
            DebugLog.debug("macth receive  IMNewsManager");
            if(AppUtils.getCurrentActivity()!=null){
                AppUtils.getCurrentActivity().runOnUiThread(new NoticeMessageRunnable(this,packet));
            }
        }
        return true;
    }

    @Override
    public boolean handleAll(List<GeneratedMessage> list) {
        return false;
    }

    @Override
    public void handleWith(Object o, MessageHandler messageHandler) {

    }

    /**
     * Requests saved messages for the remote id, passing the reference time as epoch milliseconds
     * in a string (a time of 1000 ms is sent as "1000") and the reference message id.
     * getReferenceTime must not be null, and the results go to SyncDataCallback.
     */
    void fetchReferenceMessages(Message message) {
        SaveMessageRequest request = new SaveMessageRequest(message.getRemoteId(), message.getReferenceTime().getTime() + "", message.getReferenceMsgId(), 1);
        request.execute(new SyncDataCallback(this));
    }
}
