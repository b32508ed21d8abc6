package com.app.api.request.user;

import com.i.api.model.AndroidDeviceModel;
import com.i.api.request.BaseRequest;
import com.i.api.request.HttpMethod;
import com.i.api.request.RequestParams;

/**
 * 打点
 */
public class LaunchDotRequest extends BaseRequest<AndroidDeviceModel> {


    String uuid;

    public LaunchDotRequest(String uuid) {
        this.uuid = uuid;
    }

    @Override
    public String getPath() {
        return "/api/eco/dot/launch";
    }

    @Override
    public HttpMethod getHttpMethod() {
        return HttpMethod.POST;
    }

    @Override
    public RequestParams getParams() {
        RequestParams params = new RequestParams();
        params.put("uuid", uuid);
        return params;
    }

    @Override
    public boolean shouldAttachSession() {
        return false;
    }
}
