/*
 * Asks the group-create path for a new group built from a list of remote ids, typed to ChatGroup.
 * Unlike the emotion requests, it does not override shouldAttachSession.
 */
package com.i.api.a.group;

import com.i.api.model.ChatGroup;
import com.i.api.request.BaseRequest;
import com.i.api.request.RequestParams;
import com.media.core.utils.StringUtil;

import java.util.List;

public class CreateGroupRequest extends BaseRequest<ChatGroup> {

    private List<String> remoteIds;


    public CreateGroupRequest(List<String> remoteIds) {
        this.remoteIds = remoteIds;
    }


    @Override
    public String getPath() {
        return "/api/group/profile/create";
    }


    @Override
    public RequestParams getParams() {
        RequestParams requestParams = new RequestParams();
        // StringUtil.joinList flattens the list, with a comma separator, into the single remoteids
        // value. The list is read here rather than copied at construction, so changes made to it
        // after construction are what gets sent.
        requestParams.put("remoteids", StringUtil.joinList(remoteIds, ","));
        return requestParams;
    }
}
