package com.app.api.request;

import com.i.api.model.StickLocationModel;
import com.i.api.request.BaseRequest;
import com.i.api.request.RequestParams;

/**
 *更新经纬度
 */
public class StickLocationRequest extends BaseRequest<StickLocationModel> {

    private double lat;
    private double lng;

    public StickLocationRequest(double lat, double lng) {
        this.lat = lat;
        this.lng = lng;
    }

    @Override
    public String getPath() {
        return "/api/msg/filter/geo";
    }

    @Override
    public RequestParams getParams() {
        RequestParams params = new RequestParams();
        params.put("lat", lat);
        params.put("lng", lng);
        return params;
    }
}
