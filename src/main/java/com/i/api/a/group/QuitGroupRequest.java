/*
 * Sends gid to the group user-quit path. The reply is typed only as BaseModel.
 */
package com.i.api.a.group;

import com.i.api.model.base.BaseModel;
import com.i.api.request.BaseRequest;
import com.i.api.request.RequestParams;

public class QuitGroupRequest extends BaseRequest<BaseModel> {

    String gid;

    public QuitGroupRequest(String gid) {
        this.gid = gid;
    }

    @Override
    public String getPath() {
        return "/api/group/user/quit";
    }

    @Override
    public RequestParams getParams() {
        RequestParams requestParams = new RequestParams();
        // The gid is sent as given, with no check for null or empty.
        requestParams.put("gid", gid);
        return requestParams;
    }
}
