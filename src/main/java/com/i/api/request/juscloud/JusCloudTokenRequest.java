/*
 * Requests a JuTalkAccoutModel from the juscloud token endpoint with the session attached. It
 * sends no parameters, so getParams returns an empty RequestParams, and the method is
 * BaseRequest's default.
 */
package com.i.api.request.juscloud;

import com.i.api.request.BaseRequest;
import com.i.api.request.RequestParams;
import com.i.api.model.JuTalkAccoutModel;

public class JusCloudTokenRequest extends BaseRequest<JuTalkAccoutModel> {

    @Override
    public String getPath() {
        return "/api/user/juscloud/token";
    }

    @Override
    public boolean shouldAttachSession() {
        return true;
    }

    @Override
    public RequestParams getParams() {
        return new RequestParams();
    }

}
