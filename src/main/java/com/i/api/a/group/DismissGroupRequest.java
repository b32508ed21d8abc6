/*
 * Dismisses the group named by gid through the group-dismiss path. The reply is typed only as
 * BaseModel.
 */
package com.i.api.a.group;

import com.i.api.model.base.BaseModel;
import com.i.api.request.BaseRequest;
import com.i.api.request.RequestParams;

public class DismissGroupRequest extends BaseRequest<BaseModel> {

    /**
     * Package-private and stored as given. getParams sends it under gid without checking for null
     * or empty.
     */
    String gid;

    public DismissGroupRequest(String gid) {
        this.gid = gid;
    }

    @Override
    public String getPath() {
        return "/api/group/profile/dismiss";
    }


    @Override
    public RequestParams getParams() {
        RequestParams requestParams = new RequestParams();
        requestParams.put("gid", gid);
        return requestParams;
    }
}
