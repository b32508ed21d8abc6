/*
 * Requests the share-qq path with no parameters and shouldAttachSession answering true. The reply
 * is typed to ShareQQChatModel.
 */
package com.i.api.a.relation;

import com.i.api.model.ShareQQChatModel;
import com.i.api.request.BaseRequest;
import com.i.api.request.RequestParams;

public class ShareQQChatRequest extends BaseRequest<ShareQQChatModel> {



    @Override
    public String getPath() {
        return "/api/eco/share/qq";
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
