/*
 * Sends one remote id to the juscloud account endpoint with the session attached and parses the
 * reply as a JuTalkCallIdModel. The HTTP method is BaseRequest's default.
 */
package com.i.api.request.juscloud;

import com.i.api.request.BaseRequest;
import com.i.api.request.RequestParams;
import com.i.api.model.JuTalkCallIdModel;

public class JusCloudAccountRequest extends BaseRequest<JuTalkCallIdModel> {
    private String remoteId;
    public JusCloudAccountRequest(String remoteId) {
        this.remoteId = remoteId;
    }

    @Override
    public String getPath() {
        return "/api/user/juscloud/account";
    }

    @Override
    public boolean shouldAttachSession() {
        return true;
    }

    @Override
    public RequestParams getParams() {
        RequestParams params = new RequestParams();
        // The wire key is the lower-case "remoteid", not the field's camel case.
        params.put("remoteid", remoteId);
        return params;
    }
}
