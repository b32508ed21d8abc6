/*
 * Singleton message handler for call signaling with the peer of the current chat. handle answers
 * incoming presence packets (type 770) and broadcast packets (type 772), and the send methods
 * build presence, broadcast and acknowledgement requests addressed to the remote side of a
 * conversation. Most operations first refresh currentChat and currentConversation from the
 * activity on top, so results depend on which screen is showing at call time. Requests are built
 * on the calling thread and sent by a task on the main pool of ThreadPools, so the send methods
 * return before anything goes out.
 */
package com.pelrotia.bibi.im;

import android.app.Activity;

import com.google.protobuf.GeneratedMessage;
import com.talvetra.bibi.remoting.protocol.BibiProtoApplication;
import com.talvetra.bibi.remoting.protocol.MessageConvertUtil;
import com.talvetra.imjson.client.MessageHandler;
import com.talvetra.imjson.client.packet.Packet;
import com.talvetra.model.Conversation;
import com.talvetra.model.Message;
import com.talvetra.packet.MessageSender;
import com.i.core.reference.ThreadPools;
import com.media.core.utils.AppUtils;
import com.media.core.utils.DebugLog;
import com.pelrotia.bibi.BApplication;
import com.pelrotia.bibi.system.AccountManager;
import com.pelrotia.bibi.system.account.CallEventListener;
import com.pelrotia.bibi.system.account.CallReceiverRegistry;
import com.pelrotia.bibi.ui.chart.ActivitySingleCall;
import com.pelrotia.bibi.ui.chart.ActivitySingleChat;
import com.pelrotia.bibi.ui.chart.BaseChatActivity;

import java.util.List;

/**
 * 音视频会话信令管理器
 */
public class MeetingSignalManager implements MessageHandler {

    private Conversation currentConversation;// 当前聊天界面的会话
    public ActivitySingleCall callActivity = null;// 当前呼叫界面

    /**
     * The chat screen last seen in the foreground; it is kept while a single-call screen is on
     * top, so handle can still reach it.
     */
    private BaseChatActivity currentChat = null;
    /**
     * Created eagerly at class load, so getInstance never returns null.
     */
    private static MeetingSignalManager instance = new MeetingSignalManager();

    /**
     * Result codes placed in acknowledgement requests; handle replies with CODE_ONLINE or
     * CODE_OFFLINE, and callers of sendMeetingAck pass their own code.
     */
    public static final int CODE_ONLINE = 10200; // 用户在会话界面
    public static final int CODE_OFFLINE = 10201; // 用户不在会话界面
    public static final int CODE_CALL_ACCEPT = 10202;
    public static final int CODE_CALL_REJECT = 10203;
    public static final int CODE_START_MEETING = 10500;
    public static final int CODE_MEETING_END = 10501;
    public static final int CODE_MEETING_ACK = 10502;
    public static final int CODE_CHAT_ACK = 10400;

    public static MeetingSignalManager getInstance() {
        return instance;
    }

    private MeetingSignalManager() {
    }

    /**
     * A conversation is found only when a chat activity is on top and the app is in the
     * foreground, so a chat in the background counts as none. When a single-call screen is on top,
     * the chat reference is kept but the conversation is still cleared.
     */
    private void refreshCurrentChat() {
        if (AppUtils.getCurrentActivity() != null && AppUtils.getCurrentActivity() instanceof BaseChatActivity
                && AppUtils.isAppInForeground(BApplication.getAppContext())) {
            currentChat = (BaseChatActivity) AppUtils.getCurrentActivity();
            currentConversation = currentChat.getConversation();
        } else {
            if (!(AppUtils.getCurrentActivity() instanceof ActivitySingleCall)) {
                currentChat = null;
            }
            currentConversation = null;
        }
    }

    @Override
    public boolean handle(Packet packet) {
        refreshCurrentChat();
        if (packet.getType() == 770) { // 上下线
            BibiProtoApplication.OnlineReq onlineRequest = (BibiProtoApplication.OnlineReq) MessageConvertUtil.getGenerateMsgByPacket(packet);
            // With no chat open, the offline reply goes to the sender named in the request, and
            // the request's classified number is used as the chat type.
            if (currentConversation == null) {
                //收到上线消息用户不在聊天界面-->发送用户不在回执
                sendOnlineAck(CODE_OFFLINE, onlineRequest.getRequestId(),
                        onlineRequest.getClassified().getNumber(), onlineRequest.getFromUid());
            } else {  //当前在聊天界面
                // The reply is online only when the request says ONLINE and comes from this chat's
                // peer, and the chat is then flagged if it is unlocked. Any other case replies
                // offline to this chat's peer, first leaving a locked chat.
                if (onlineRequest.getStatus() == BibiProtoApplication.OnlineReq.OnlineStatus.ONLINE
                        && currentConversation.getRemoteId().equals(onlineRequest.getFromUid())) {
                    //对方上线且为当前会话-->发送回执
                    sendOnlineAck(CODE_ONLINE, onlineRequest.getRequestId(), currentConversation.getChatType(),
                            currentConversation.getRemoteId());
                    if (currentChat != null && !currentChat.isLocked()) {
                        currentChat.onFlagChanged(true);
                    }
                } else {
                    if (currentChat.isLocked()) {
                        currentChat.onChatExit();
                    }
                    sendOnlineAck(CODE_OFFLINE, onlineRequest.getRequestId(), currentConversation.getChatType(),
                            currentConversation.getRemoteId());
                }
            }
        }
        // This is a separate if rather than else-if, but one packet type cannot be both 770 and
        // 772, so at most one branch runs.
        if (packet.getType() == 772) {// 视频广播请求
            BibiProtoApplication.BroadcastReq broadcastRequest = (BibiProtoApplication.BroadcastReq) MessageConvertUtil
                    .getGenerateMsgByPacket(packet);
            if (currentConversation == null) {
                //用户不在聊天界面-->回复失败
                // sendMeetingAck needs a chat's conversation, so the reply goes to the sender named
                // in the request, as the online request's reply above does.
                final BroadcastAckRequest request = new BroadcastAckRequest(broadcastRequest.getFromUid(), "fail",
                        AccountManager.getCurrentUserId(), broadcastRequest.getClassified().getNumber(), CODE_OFFLINE,
                        broadcastRequest.getRequestId());
                ThreadPools.getMainPool().execute(new Runnable() {
                    public void run() {
                        MessageSender.getInstance().send(request);
                    }
                });
            } else {
                // For an OPEN request from a single chat, a locked chat answers ok and an unlocked
                // one answers fail, both with CODE_OFFLINE; other chat screens send nothing. Any
                // status other than OPEN calls onMeetingStarted.
                if (broadcastRequest.getStatus() == BibiProtoApplication.BroadcastReq.BroadcastStatus.OPEN) {
                    DebugLog.debug("jf mj send requestId to ack" + broadcastRequest.getRequestId());
                    if (currentChat instanceof ActivitySingleChat) {
                        if (currentChat.isLocked()) {
                            sendMeetingAck("ok", CODE_OFFLINE, broadcastRequest.getRequestId());
                        } else {
                            sendMeetingAck("fail", CODE_OFFLINE, broadcastRequest.getRequestId());
                        }
                    }
                } else {
                    DebugLog.debug("jf mj IMMeetingManager ->stopVideoMeeting");
                    currentChat.onMeetingStarted();
                }
            }
        }
        // Returns true for every packet type, including types that neither branch handles.
        return true;
    }

    @Override
    public boolean handleAll(List<GeneratedMessage> messages) {
        // Batch delivery is not handled and reports false.
        return false;
    }

    @Override
    public void handleWith(Object object, MessageHandler handler) {
    }

    /**
     * 发送视频广播请求
     */
    public String sendMessage(boolean open) {
        // Unlike refreshCurrentChat, this does not require the app to be in the foreground. It
        // keeps the previous conversation when no chat screen is on top.
        if (AppUtils.getCurrentActivity() != null && AppUtils.getCurrentActivity() instanceof BaseChatActivity) {
            BaseChatActivity activity = (BaseChatActivity) AppUtils.getCurrentActivity();
            currentConversation = activity.getConversation();
        }
        String requestId;
        // Without a conversation nothing is sent and an empty id is returned.
        if (currentConversation == null) {
            requestId = "";
        } else {
            requestId = Message.generateId();
            // open true sends status 0, false sends 1. The returned id lets callers match the ack.
            final BroadcastRequest request = new BroadcastRequest(currentConversation.getRemoteId(),
                    AccountManager.getCurrentUserId(), currentConversation.getChatType(),
                    open ? BibiProtoApplication.BroadcastReq.BroadcastStatus.OPEN_VALUE : BibiProtoApplication.BroadcastReq.BroadcastStatus.CLOSE_VALUE, requestId, null);
            ThreadPools.getMainPool().execute(new Runnable() {
                public void run() {
                    MessageSender.getInstance().send(request);
                }
            });
        }
        return requestId;
    }

    /**
     * 被呼叫后返回接通、拒绝信令
     */
    public void sendMeetingAck(final String feedback, final int code, final String requestId) {
        // Refreshed first, so the ack goes to the peer of the chat now in front; if no chat is in
        // front, nothing is sent.
        refreshCurrentChat();
        if (currentConversation != null) {
            final BroadcastAckRequest request = new BroadcastAckRequest(
                    currentConversation.getRemoteId(), feedback, AccountManager.getCurrentUserId(),
                    currentConversation.getChatType(), code, requestId);
            ThreadPools.getMainPool().execute(new Runnable() {
                public void run() {
                    MessageSender.getInstance().send(request);
                }
            });
        }
    }

    /**
     * 向指定会话发送下线状态
     */
    public String sendOfflineMessage(Conversation meetingConversation) {
        // The target conversation is passed in, so this works with no chat screen showing; a null
        // conversation sends nothing and returns an empty id.
        String requestId;
        if (meetingConversation == null) {
            requestId = "";
        } else {
            requestId = Message.generateId();
            final OnlineRequest request = new OnlineRequest(meetingConversation.getRemoteId(),
                    AccountManager.getCurrentUserId(), meetingConversation.getChatType(),
                    BibiProtoApplication.OnlineReq.OnlineStatus.OFFLINE_VALUE, requestId);
            final String finalRequestId = requestId;
            ThreadPools.getMainPool().execute(new Runnable() {
                public void run() {
                    DebugLog.debug("jf mj send Off line TaskrequestId" + finalRequestId);
                    MessageSender.getInstance().send(request);
                }
            });
        }
        return requestId;
    }

    /**
     * 点对点上线（需已登录）
     */
    public String sendPresenceOnline() {
        refreshCurrentChat();
        String requestId;
        // Also requires a logged-in account, checked through the account package's AccountManager
        // rather than the imported one.
        if (currentConversation != null && com.pelrotia.bibi.system.account.AccountManager.getInstance().isLogin()) {
            requestId = Message.generateId();
            final OnlineRequest request = new OnlineRequest(currentConversation.getRemoteId(),
                    AccountManager.getCurrentUserId(), currentConversation.getChatType(),
                    BibiProtoApplication.OnlineReq.OnlineStatus.ONLINE_VALUE, requestId);

            final String finalRequestId = requestId;
            ThreadPools.getMainPool().execute(new Runnable() {
                public void run() {
                    DebugLog.debug("jf mj send On line Task requestId" + finalRequestId);
                    MessageSender.getInstance().send(request);
                }
            });
        } else {
            requestId = "";
        }
        return requestId;
    }

    /**
     * 点对点状态通知，不检查登录状态
     */
    public String sendPresenceOffline() {
        refreshCurrentChat();
        String requestId;
        if (currentConversation == null) {
            requestId = "";
        } else {
            requestId = Message.generateId();
            final OnlineRequest request = new OnlineRequest(currentConversation.getRemoteId(),
                    AccountManager.getCurrentUserId(), currentConversation.getChatType(),
                    BibiProtoApplication.OnlineReq.OnlineStatus.ONLINE_VALUE, requestId);

            final String finalRequestId1 = requestId;
            ThreadPools.getMainPool().execute(new Runnable() {
                public void run() {
                    DebugLog.debug("jf mj send On line Task requestId" + finalRequestId1);
                    MessageSender.getInstance().send(request);
                }
            });
        }
        return requestId;
    }

    /**
     * 点对点上下线回执
     */
    private void sendOnlineAck(final int code, final String requestId, final int classified,
                               final String remoteUid) {
        DebugLog.debug("jf mj sendOnLineAckcode:" + code);
        ThreadPools.getMainPool().execute(new Runnable() {
            public void run() {
                // Login is checked inside the task at send time; a logged-out user always answers
                // CODE_OFFLINE, whatever code was asked for.
                int ackCode = code;
                if (com.pelrotia.bibi.system.account.AccountManager.getInstance().isLogin()) {
                    DebugLog.debug("jf mj sendOnLineAck on code:" + code + "requestId" + requestId);
                } else {
                    ackCode = CODE_OFFLINE;
                    DebugLog.debug("jf mj sendOnLineAck off code:" + code + "requestId" + requestId);
                }
                final OnlineAckRequest packet = new OnlineAckRequest(remoteUid,
                        AccountManager.getCurrentUserId(), classified, ackCode, requestId, "");
                MessageSender.getInstance().send(packet);
            }
        });
    }

    public void bindActivity(Activity activity) {
        // Only unregisters the call receivers registered for this activity.
        CallReceiverRegistry.getInstance().unregisterAll(activity);
    }

    //注册监听器
    public void registerListener() {
        CallEventListener meetingListener = new CallEventListener() {
            // If a single chat is on top when the call arrives, it starts a video meeting, passing
            // 2 and the call id as text.
            public void onIncomingCall(int callId) {
                if (AppUtils.getCurrentActivity() instanceof ActivitySingleChat) {
                    ((ActivitySingleChat) AppUtils.getCurrentActivity()).startVideoMeeting(2, callId + "");
                }
            }

            public void onOutgoingCall() {
            }

            public void onConnecting(int callId) {
            }

            public void onTalking(int callId) {
            }

            public void onTermed(int callId) {
            }

            public void onAlerted() {
            }

            public void onDidTerminate() {
            }
        };
        // The listener is keyed by the activity that is current at call time; calling bindActivity
        // with that same activity unregisters it.
        CallReceiverRegistry.getInstance().registerCallReceivers(AppUtils.getCurrentActivity(), meetingListener);
    }

    /**
     * 关闭当前聊天界面
     */
    public void finishChat() {
        // Uses the remembered chat, which refreshCurrentChat may have kept while a call screen is
        // on top.
        if (currentChat != null) {
            currentChat.finish();
        }
    }

    public void reset() {
        // Drops every screen and conversation reference held by the singleton.
        currentChat = null;
        callActivity = null;
        currentConversation = null;
    }
}
