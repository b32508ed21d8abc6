/*
 * Sends a BroadcastReq of packet type 772 tied to requestId, converts the reply into a
 * BroadcastReqAck and keeps it in ack. canHandle reports success only when that ack's code equals
 * 10200. execute then posts the stored ack on the default EventBus, so it relies on canHandle
 * having run first.
 */
package com.pelrotia.bibi.im;

import com.media.core.utils.DebugLog;
import com.talvetra.bibi.client.ImClient;
import com.talvetra.bibi.remoting.protocol.BibiProtoApplication;
import com.talvetra.bibi.remoting.protocol.MessageConvertUtil;
import com.talvetra.imjson.client.packet.Packet;
import com.talvetra.packet.PacketHandler;
import com.talvetra.packet.SendMode;

public class BroadcastRequest extends PacketHandler {

    private int classified;
    private String requestId;
    /**
     * Filled by canHandle from the reply; stays null if building, sending or conversion fails.
     */
    private BibiProtoApplication.BroadcastReqAck ack;

    private String fromUid;
    private int status;
    private String remoteUid;

    private BibiProtoApplication.MeetingInfo info;


    public BroadcastRequest(String remoteUid, String fromUid, int classified, int status, String requestId, BibiProtoApplication.MeetingInfo info) {
        super(SendMode.AsyncExpress);
        this.remoteUid = remoteUid;
        this.fromUid = fromUid;
        this.classified = classified;
        this.status = status;
        this.requestId = requestId;
        this.info = info;
    }

    @Override
    public boolean canHandle(ImClient client) {
        boolean result = false;
        try {
            BibiProtoApplication.BroadcastReq.Builder reqBuilder = BibiProtoApplication.BroadcastReq.newBuilder();
            reqBuilder.setClassified(BibiProtoApplication.MessageClassified.valueOf(classified));
            reqBuilder.setFromUid(fromUid);
            reqBuilder.setRemoteUid(remoteUid);
            reqBuilder.setRequestId(requestId);
            // The view target is always the same uid as remoteUid.
            reqBuilder.setViewTarget(remoteUid);
            // info is optional; when it is null the field is left unset in the request.
            if (info != null) {
                reqBuilder.setInfo(info);
            }
            reqBuilder.setStatus(BibiProtoApplication.BroadcastReq.BroadcastStatus.valueOf(status));
            RequestPacket request = new RequestPacket(client, (short) 772, reqBuilder.build(), requestId);
            Packet pkt = request.send();
            // The cast assumes the reply converts to a BroadcastReqAck; any other message type
            // throws ClassCastException, which the catch below turns into false.
            ack = (BibiProtoApplication.BroadcastReqAck) MessageConvertUtil.getGenerateMsgByPacket(pkt);
            if (ack != null) {
                result = ack.getCode() == 10200;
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
    }


}
