/*
 * Builds a BroadcastReqAck protobuf from the values captured at construction and sends it as a
 * packet of type 773 without waiting for a reply. Nothing is read back, so execute and complete
 * have nothing to do.
 */
package com.pelrotia.bibi.im;

import com.media.core.utils.DebugLog;
import com.talvetra.bibi.client.ImClient;
import com.talvetra.bibi.remoting.protocol.BibiProtoApplication;
import com.talvetra.imjson.client.packet.Encodable;
import com.talvetra.imjson.client.packet.Packet;
import com.talvetra.packet.PacketHandler;
import com.talvetra.packet.SendMode;

public class BroadcastAckRequest extends PacketHandler {

    private int classified;
    private String requestId;

    private String feedback;
    private String fromUid;

	private String remoteUid;
	private int code;

    /**
     * Only stores the values; nothing is checked or sent until canHandle runs. Note the parameter
     * order: feedback comes before fromUid, unlike OnlineAckRequest.
     */
    public BroadcastAckRequest(String remoteUid, String feedback, String fromUid, int classified, int code, String requestId) {
        super(SendMode.AsyncExpress);
        this.remoteUid = remoteUid;
        this.classified = classified;
        this.code = code;
        this.requestId = requestId;
        this.feedback = feedback;
        this.fromUid = fromUid;
    }

    @Override
    public boolean canHandle(ImClient client) {
        boolean result = false;
        try {
            BibiProtoApplication.BroadcastReqAck.Builder reqAckBuilder = BibiProtoApplication.BroadcastReqAck.newBuilder();
            // An int with no matching MessageClassified constant, or a null string in the setters
            // below, ends in the catch block, so canHandle returns false.
            reqAckBuilder.setClassified(BibiProtoApplication.MessageClassified.valueOf(classified));
            reqAckBuilder.setRemoteUid(remoteUid);
            reqAckBuilder.setFromUid(fromUid);
            reqAckBuilder.setCode(code);
            reqAckBuilder.setRequestId(requestId);
            reqAckBuilder.setFeedback(feedback);
            Encodable encodable = new Packet((short) 773, reqAckBuilder.build());
            client.send(encodable);
            // True only means client.send returned without throwing.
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
