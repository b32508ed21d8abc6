/*
 * Reports one user through the report-user path, with shouldAttachSession answering true. The
 * reply is typed as BaseModel.
 */
package com.i.api.a.relation;

import com.i.api.model.base.BaseModel;
import com.i.api.request.BaseRequest;
import com.i.api.request.RequestParams;

public class ReportUserRequest extends BaseRequest<BaseModel> {

    String remoteId;

    /**
     * The toRemoteId argument becomes remoteId, which getParams sends under remoteid.
     */
    public ReportUserRequest(String toRemoteId) {
        remoteId = toRemoteId;
    }


    @Override
    public String getPath() {
        return "/api/eco/report/user";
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
