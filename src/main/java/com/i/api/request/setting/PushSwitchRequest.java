/*
 * Posts the push-notification choice to the push-switch endpoint with the session attached, as a
 * single field.
 */
package com.i.api.request.setting;

import com.i.api.request.BaseRequest;
import com.i.api.request.HttpMethod;
import com.i.api.request.RequestParams;
import com.i.api.model.base.BaseModel;

public class PushSwitchRequest extends BaseRequest<BaseModel> {
    private boolean pushEnabled;

    public PushSwitchRequest(boolean pushEnabled) {
        this.pushEnabled = pushEnabled;
    }

    @Override
    public String getPath() {
        return "/api/setting/switch/push";
    }

    @Override
    public boolean shouldAttachSession() {
        return true;
    }

    @Override
    public HttpMethod getHttpMethod() {
        return HttpMethod.POST;
    }

    @Override
    public RequestParams getParams() {
        RequestParams params = new RequestParams();
        // The server field is a disable flag, so the boolean is inverted: pushEnabled true sends
        // "0" and false sends "1".
        params.put("push_disable", pushEnabled ? "0" : "1");
        return params;
    }
}
