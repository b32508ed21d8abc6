/*
 * Fetches groups from the user-groups path, typed to GroupsModel, and supplies no parameters.
 */
package com.i.api.a.group;

import com.i.api.model.GroupsModel;
import com.i.api.request.BaseRequest;
import com.i.api.request.RequestParams;

public class UserGroupsRequest extends BaseRequest<GroupsModel> {

    @Override
    public String getPath() {
        return "/api/group/user/groups";
    }

    @Override
    public RequestParams getParams() {
        // Returns null rather than an empty set.
        return null;
    }
}
