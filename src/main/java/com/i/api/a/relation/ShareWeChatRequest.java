/*
 * Requests the share-weixin path with no parameters and shouldAttachSession answering true. The
 * reply is typed to ShareWeChatModel.
 */
package com.i.api.a.relation;

import com.i.api.model.ShareWeChatModel;
import com.i.api.request.BaseRequest;
import com.i.api.request.RequestParams;

public class ShareWeChatRequest extends BaseRequest<ShareWeChatModel> {


    @Override
    public String getPath() {
        return "/api/eco/share/weixin";
    }

    @Override
    public boolean shouldAttachSession() {
        return true;
    }

    @Override
    public RequestParams getParams() {
        // Returns an empty but non-null parameter set.
        return new RequestParams();
    }
}
