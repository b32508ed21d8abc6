/*
 * Sends a group's id and name to the group-edit path, reading both from the ChatGroup given at
 * construction. The reply is typed as BaseModel.
 */
package com.i.api.a.group;

import com.i.api.model.ChatGroup;
import com.i.api.model.base.BaseModel;
import com.i.api.request.BaseRequest;
import com.i.api.request.RequestParams;

public class EditGroupRequest extends BaseRequest<BaseModel> {

    ChatGroup group;

    public EditGroupRequest(ChatGroup group) {
        this.group = group;
    }

    @Override
    public String getPath() {
        return "/api/group/profile/edit";
    }


    @Override
    public RequestParams getParams() {
        RequestParams requestParams = new RequestParams();
        // The group is read only at this point. A null group fails here with a
        // NullPointerException, and edits made to the group after construction are what gets sent.
        requestParams.put("gid", group.getGroupId());
        requestParams.put("name", group.getGroupName());
        return requestParams;
    }
}
