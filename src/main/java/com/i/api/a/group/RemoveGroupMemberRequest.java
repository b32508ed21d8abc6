/*
 * Removes the listed remote ids from the group gid through the member-remove path, typed to
 * ChatGroup. Unlike the invite request, its two fields have public getters and setters, so a
 * caller can retarget it after construction.
 */
package com.i.api.a.group;

import com.i.api.model.ChatGroup;
import com.i.api.request.BaseRequest;
import com.i.api.request.RequestParams;
import com.media.core.utils.StringUtil;

import java.util.List;

public class RemoveGroupMemberRequest extends BaseRequest<ChatGroup> {

    String gid;
    List<String> remoteIds;

    public RemoveGroupMemberRequest(String gid, List<String> remoteIds) {
        this.gid = gid;
        this.remoteIds = remoteIds;
    }

    public String getGid() {
        return gid;
    }

    /**
     * getParams reads the fields each time it runs. A gid set here therefore replaces the
     * constructor's gid in the next parameter set, and setRemoteIds works the same way for the
     * list.
     */
    public void setGid(String gid) {
        this.gid = gid;
    }

    public List<String> getRemoteIds() {
        return remoteIds;
    }

    public void setRemoteIds(List<String> remoteIds) {
        this.remoteIds = remoteIds;
    }

    @Override
    public String getPath() {
        return "/api/group/member/remove";
    }

    @Override
    public RequestParams getParams() {
        // The gid goes out as given, and remoteids as the list joined by StringUtil.joinList with
        // a comma separator.
        RequestParams requestParams = new RequestParams();
        requestParams.put("gid", gid);
        requestParams.put("remoteids", StringUtil.joinList(remoteIds, ","));
        return requestParams;
    }
}
