package com.app.api.request;

import com.i.api.model.ResourceViewCountModel;
import com.i.api.request.BaseRequest;
import com.i.api.request.RequestParams;

public class PunishRequest extends BaseRequest<ResourceViewCountModel> {
    private int num;

    public PunishRequest(int num) {
        this.num = num;
    }

    @Override
    public String getPath() {
        return "/api/msg/privacy/punish";
    }

    @Override
    public RequestParams getParams() {
        RequestParams params = new RequestParams();
        params.put("num", num);
        return params;
    }
}
