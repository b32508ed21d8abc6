/*
 * Asks whether the remote user is online. canHandle sends an OnlineReq of packet type 770 keyed by
 * requestId, converts the reply to an OnlineReqAck and stores it, returning true only when its
 * code equals MeetingSignalManager.CODE_ONLINE. execute posts the stored ack on the default
 * EventBus. complete posts it too, and builds an offline ack in its place when no reply was
 * stored.
 */
package com.pelrotia.bibi.im;

import com.media.core.utils.DebugLog;
import com.talvetra.bibi.client.ImClient;
import com.talvetra.bibi.remoting.protocol.BibiProtoApplication;
import com.talvetra.bibi.remoting.protocol.MessageConvertUtil;
import com.talvetra.imjson.client.packet.Packet;
import com.talvetra.packet.PacketHandler;
import com.talvetra.packet.SendMode;

public class OnlineRequest extends PacketHandler {

    private int classified;
    private String requestId;
    /**
     * Null until canHandle stores a converted reply; complete may replace a null with a built
     * offline ack.
     */
    private BibiProtoApplication.OnlineReqAck ack;

    private String fromUid;
    private int status;
    private String remoteUid;


    public OnlineRequest(String remoteUid, String fromUid, int classified, int status, String requestId) {
        super(SendMode.AsyncExpress);
        this.remoteUid = remoteUid;
        this.fromUid = fromUid;
        this.classified = classified;
        this.status = status;
        this.requestId = requestId;
    }

    @Override
    public boolean canHandle(ImClient client) {
        boolean result = false;
        try {
            BibiProtoApplication.OnlineReq.Builder reqBuilder = BibiProtoApplication.OnlineReq.newBuilder();
            reqBuilder.setClassified(BibiProtoApplication.MessageClassified.valueOf(classified));
            reqBuilder.setFromUid(fromUid);
            reqBuilder.setRemoteUid(remoteUid);
            reqBuilder.setRequestId(requestId);
            // The view target is set to the same uid as remoteUid.
            reqBuilder.setViewTarget(remoteUid);
            reqBuilder.setStatus(BibiProtoApplication.OnlineReq.OnlineStatus.valueOf(status));
            RequestPacket request = new RequestPacket(client, (short) 770, reqBuilder.build(), requestId);
            Packet pkt = request.send();
            ack = (BibiProtoApplication.OnlineReqAck) MessageConvertUtil.getGenerateMsgByPacket(pkt);
            if (ack != null) {
                result = ack.getCode() == MeetingSignalManager.CODE_ONLINE;
            }
        } catch (Exception e) {
            DebugLog.logException(e);
        }
        return result;
    }

    @Override
    public void execute() {
        de.greenrobot.event.EventBus.getDefault().post(ack);
    }

    @Override
    public void complete() {
        // With no reply, builds an ack as if the remote side had sent it: the from and remote uids
        // are swapped, the code is CODE_OFFLINE, and the feedback text says the other party is not
        // online. This step is skipped when fromUid is null.
        if (ack == null && fromUid != null) {
            BibiProtoApplication.OnlineReqAck.Builder onlineBuilder = BibiProtoApplication.OnlineReqAck.newBuilder();
            onlineBuilder.setClassified(BibiProtoApplication.MessageClassified.valueOf(classified));
            onlineBuilder.setFromUid(remoteUid);
            onlineBuilder.setRemoteUid(fromUid);
            onlineBuilder.setCode(MeetingSignalManager.CODE_OFFLINE);
            onlineBuilder.setRequestId(requestId);
            onlineBuilder.setFeedback("对方不在线");
            ack = onlineBuilder.build();
        }
        // Posting is suppressed when classified is 1; otherwise the received or built ack is
        // posted.
        if (ack != null && classified != 1) {
            de.greenrobot.event.EventBus.getDefault().post(ack);
        }
    }


}
