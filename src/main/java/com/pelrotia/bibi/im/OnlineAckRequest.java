/*
 * Builds an OnlineReqAck from the constructor values and sends it as packet type 771 without
 * waiting for a reply, so execute and complete are empty.
 */
package com.pelrotia.bibi.im;

import com.media.core.utils.DebugLog;
import com.talvetra.bibi.client.ImClient;
import com.talvetra.bibi.remoting.protocol.BibiProtoApplication;
import com.talvetra.imjson.client.packet.Encodable;
import com.talvetra.imjson.client.packet.Packet;
import com.talvetra.packet.PacketHandler;
import com.talvetra.packet.SendMode;

public class OnlineAckRequest extends PacketHandler {

    private int classified;
    private String requestId;

    private String fromUid;
    private String remoteUid;
    private int code;
    private String feedback;

    /**
     * Only stores values; a null uid, request id or feedback shows up later as an exception inside
     * canHandle, not here.
     */
    public OnlineAckRequest(String remoteUid, String fromUid, int classified, int code, String requestId, String feedback) {
        super(SendMode.AsyncExpress);
        this.remoteUid = remoteUid;
        this.fromUid = fromUid;
        this.classified = classified;
        this.code = code;
        this.requestId = requestId;
        this.feedback = feedback;
    }

    @Override
    public boolean canHandle(ImClient client) {
        boolean result = false;
        try {
            BibiProtoApplication.OnlineReqAck.Builder ackBuilder = BibiProtoApplication.OnlineReqAck.newBuilder();
            // An int with no matching MessageClassified constant yields null, which the setter
            // rejects; the catch then makes canHandle return false.
            ackBuilder.setClassified(BibiProtoApplication.MessageClassified.valueOf(classified));
            ackBuilder.setFromUid(fromUid);
            ackBuilder.setRemoteUid(remoteUid);
            ackBuilder.setCode(code);
            ackBuilder.setRequestId(requestId);
            ackBuilder.setFeedback(feedback);
            Encodable encodable = new Packet((short) 771, ackBuilder.build());
            client.send(encodable);
            // True only records that client.send did not throw; it does not confirm delivery.
            result = true;
        } catch (Exception e) {
            DebugLog.logException(e);
        }
        return result;
    }

    @Override
    public void execute() {
    }

    @Override
    public void complete() {
    }


}
