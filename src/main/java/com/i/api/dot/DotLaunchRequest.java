/*
 * Declares a request that POSTs to the dot launch endpoint with no parameters and expects a
 * BaseModel result.
 */
package com.i.api.dot;

import com.i.api.model.base.BaseModel;
import com.i.api.request.BaseRequest;
import com.i.api.request.RequestParams;

/**
 * 好友点点-随机出场
 */
public class DotLaunchRequest extends BaseRequest<BaseModel>{

	@Override
	public String getPath() {
		return "/api/eco/dot/launch";
	}

	@Override
	public RequestParams getParams() {
		return null;
	}

}
