/*
 * Fetches recommended users from the contact endpoint by POST with the session cookie attached,
 * parsing the envelope's data field into a RecommendUserModel.
 */
package com.i.api.recommend;

import com.i.api.model.RecommendUserModel;
import com.i.api.request.BaseRequest;
import com.i.api.request.HttpMethod;
import com.i.api.request.RequestParams;

/**
 * 推荐好友
 */
public class RecommendUsersRequest extends BaseRequest<RecommendUserModel> {

	/**
	 * Caller-supplied value, sent unchanged as the only form parameter.
	 */
	String source;

	public RecommendUsersRequest(String source) {
		this.source = source;
	}

	@Override
	public String getPath() {
		return "/api/relation/contact/users";
	}

	@Override
	public boolean shouldAttachSession() {
		return true;
	}

	@Override
	public HttpMethod getHttpMethod() {
		return HttpMethod.POST;
	}

	@Override
	public RequestParams getParams() {
		RequestParams params = new RequestParams();
		params.put("source", source);
		return params;
	}

}
