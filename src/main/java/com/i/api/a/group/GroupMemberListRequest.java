/*
 * Fetches the member list of one group, given by gid, from the member-lists path. The reply is
 * typed to GroupListModel.
 */
package com.i.api.a.group;

import com.i.api.model.GroupListModel;
import com.i.api.request.BaseRequest;
import com.i.api.request.RequestParams;

public class GroupMemberListRequest extends BaseRequest<GroupListModel> {

    private String gid;

    public GroupMemberListRequest(String gid) {

        this.gid = gid;
    }

    @Override
    public String getPath() {
        return "/api/group/member/lists";
    }


    @Override
    public RequestParams getParams() {
        RequestParams requestParams = new RequestParams();
        // The gid goes out under the key gid as given, with no check for null or empty.
        requestParams.put("gid", gid);
        return requestParams;
    }
}
