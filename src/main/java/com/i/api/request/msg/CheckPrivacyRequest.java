/*
 * Sends one guid to the message privacy-check endpoint with the session attached and reads the
 * reply as a CheckPrivacy model. The HTTP method is BaseRequest's default.
 */
package com.i.api.request.msg;

import com.i.api.request.BaseRequest;
import com.i.api.request.RequestParams;
import com.i.api.model.CheckPrivacy;

public class CheckPrivacyRequest extends BaseRequest<CheckPrivacy> {
    String guid;

    public CheckPrivacyRequest(String guid) {
        this.guid = guid;
    }

    @Override
    public String getPath() {
        return "/api/msg/privacy/check";
    }


    @Override
    public boolean shouldAttachSession() {
        return true;
    }


    @Override
    public RequestParams getParams() {
        RequestParams params = new RequestParams();
        // The guid is sent exactly as given under the key "guid".
        params.put("guid", guid);
        return params;
    }

}
