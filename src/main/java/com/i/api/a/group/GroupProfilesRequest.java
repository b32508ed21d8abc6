/*
 * Fetches the profiles of several groups in one call, typed to GroupsIdsModel, by sending all
 * their gids as one parameter.
 */
package com.i.api.a.group;

import com.i.api.model.GroupsIdsModel;
import com.i.api.request.BaseRequest;
import com.i.api.request.HttpMethod;
import com.i.api.request.RequestParams;
import com.media.core.utils.StringUtil;

import java.util.List;

public class GroupProfilesRequest extends BaseRequest<GroupsIdsModel> {

    List<String> gids;

    public GroupProfilesRequest(List<String> gids) {
        this.gids = gids;
    }

    @Override
    public String getPath() {
        return "/api/group/profile/profiles";
    }

    @Override
    public RequestParams getParams() {
        RequestParams params = new RequestParams();
        // StringUtil.joinList joins the list, with a comma separator, into the single gids value,
        // reading the list as it is at call time.
        params.put("gids", StringUtil.joinList(gids,","));
        return params;
    }

    @Override
    public HttpMethod getHttpMethod() {
        return HttpMethod.POST;
    }
}
