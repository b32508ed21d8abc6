package com.app.api.request;

import android.text.TextUtils;

import com.i.api.model.SaveMessageModel;
import com.i.api.request.BaseRequest;
import com.i.api.request.RequestParams;

public class SaveMessageRequest extends BaseRequest<SaveMessageModel> {
    private String remoteId, lastMsgTime, refMsgId;
    private int limit;

    public SaveMessageRequest(String remoteId, String lastMsgTime, String refMsgId, int limit) {
        this.remoteId = remoteId;
        this.refMsgId = refMsgId;
        this.lastMsgTime = lastMsgTime;
        this.limit = limit;
    }

    @Override
    public String getPath() {
        return "/api/msg/persist/saved";
    }

    @Override
    public RequestParams getParams() {
        RequestParams params = new RequestParams();
        params.put("remoteid", remoteId);
        if (!TextUtils.isEmpty(lastMsgTime)) {
            params.put("last_msg_time", lastMsgTime);
        }
        if (!TextUtils.isEmpty(refMsgId)) {
            params.put("ref_msg_id", refMsgId);
        }
        params.put("limit", "" + limit);
        return params;
    }
}
