package com.i.core.model;

import com.media.core.utils.JsonUtils;

/**
 * Base of the JSON models: serializes itself with the app's Gson.
 */
public class BaseType {

    public String toJson() {
        return JsonUtils.getInstance().toJson(this);
    }
}
