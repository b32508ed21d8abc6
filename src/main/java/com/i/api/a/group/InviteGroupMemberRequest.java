/*
 * Invites the users in a list of remote ids into the group gid through the member-invite path. The
 * reply is typed to ChatGroup.
 */
package com.i.api.a.group;

import com.i.api.model.ChatGroup;
import com.i.api.request.BaseRequest;
import com.i.api.request.RequestParams;
import com.media.core.utils.StringUtil;

import java.util.List;

public class InviteGroupMemberRequest extends BaseRequest<ChatGroup> {

    String gid;
    List<String> remoteIds;

    public InviteGroupMemberRequest(String gid, List<String> remoteIds) {
        this.gid = gid;
        this.remoteIds = remoteIds;
    }

    @Override
    public String getPath() {
        return "/api/group/member/invite";
    }

    @Override
    public RequestParams getParams() {
        RequestParams requestParams = new RequestParams();
        // Two keys go out: gid as given, and remoteids built by StringUtil.joinList with a comma
        // separator. The list is read here, not copied at construction.
        requestParams.put("gid", gid);
        requestParams.put("remoteids", StringUtil.joinList(remoteIds, ","));
        return requestParams;
    }
}
