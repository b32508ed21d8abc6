/*
 * Sends remoteIds to the contact-apply path, with shouldAttachSession answering true. The reply is
 * typed as BaseModel.
 */
package com.i.api.a.relation;

import com.i.api.model.base.BaseModel;
import com.i.api.request.BaseRequest;
import com.i.api.request.RequestParams;

public class ContactApplyRequest extends BaseRequest<BaseModel> {

    /**
     * Already a single string, unlike the list-based requests, so joining several ids is left to
     * the caller. It goes out under remoteids.
     */
    String remoteIds;

    public ContactApplyRequest(String remoteIds) {
        this.remoteIds = remoteIds;
    }

    @Override
    public String getPath() {
        return "/api/relation/contact/apply";
    }


    @Override
    public boolean shouldAttachSession() {
        return true;
    }

    @Override
    public RequestParams getParams() {
        RequestParams requestParams = new RequestParams();
        requestParams.put("remoteids", remoteIds);
        return requestParams;
    }
}
