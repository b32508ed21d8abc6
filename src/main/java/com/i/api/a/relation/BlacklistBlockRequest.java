/*
 * Blocks one user through the blacklist-block path, with shouldAttachSession answering true. The
 * reply is typed only as BaseModel.
 */
package com.i.api.a.relation;

import com.i.api.model.base.BaseModel;
import com.i.api.request.BaseRequest;
import com.i.api.request.RequestParams;

public class BlacklistBlockRequest extends BaseRequest<BaseModel> {

    String remoteId;

    /**
     * The constructor argument mobiles is stored in remoteId and is later sent under the remoteid
     * key.
     */
    public BlacklistBlockRequest(String mobiles) {
        this.remoteId = mobiles;
    }


    @Override
    public String getPath() {
        return "/api/relation/blacklist/block";
    }


    @Override
    public boolean shouldAttachSession() {
        return true;
    }


    @Override
    public RequestParams getParams() {
        RequestParams requestParams = new RequestParams();
        requestParams.put("remoteid", remoteId);
        return requestParams;
    }
}
