/*
 * Looks up a single group by gid on the group-search path. The reply is typed to ChatGroup.
 */
package com.i.api.a.group;

import com.i.api.model.ChatGroup;
import com.i.api.request.BaseRequest;
import com.i.api.request.RequestParams;

public class SearchGroupRequest extends BaseRequest<ChatGroup> {

    String gid;

    public SearchGroupRequest(String gid) {
        this.gid = gid;
    }

    @Override
    public String getPath() {
        return "/api/group/profile/search";
    }

    @Override
    public RequestParams getParams() {
        RequestParams requestParams = new RequestParams();
        // Only gid is sent, as given.
        requestParams.put("gid", gid);
        return requestParams;
    }
}
