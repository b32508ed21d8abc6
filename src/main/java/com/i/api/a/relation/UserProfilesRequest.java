/*
 * Fetches profiles for a list of remote ids from the profile-profiles path, typed to
 * UserListModel, with shouldAttachSession answering true.
 */
package com.i.api.a.relation;

import com.i.api.model.UserListModel;
import com.i.api.request.BaseRequest;
import com.i.api.request.RequestParams;
import com.media.core.utils.DebugLog;
import com.media.core.utils.StringUtil;

import java.util.List;

public class UserProfilesRequest extends BaseRequest<UserListModel> {

    List<String> remoteIds;

    public UserProfilesRequest(List<String> remoteIds) {
        this.remoteIds = remoteIds;
    }


    @Override
    public String getPath() {
        return "/api/user/profile/profiles";
    }


    @Override
    public boolean shouldAttachSession() {
        return true;
    }

    @Override
    public RequestParams getParams() {
        RequestParams params = new RequestParams();
        // StringUtil.joinList joins the list, with a comma separator, into the single remoteids
        // value.
        params.put("remoteids", StringUtil.joinList(remoteIds, ","));
        // Joins the list a second time only to log it through DebugLog.debug, so each getParams
        // call does the join twice.
        DebugLog.debug("user id list" + StringUtil.joinList(remoteIds, ","));
        return params;
    }
}
