/*
 * Update details: an integer version, a sum string, a download url and feature text. They are
 * exposed only through getters.
 */
package com.i.api.model;

import com.i.core.model.BaseType;

public class UpdateModel extends BaseType {

    private int version;

    private String sum;

    private String downloadUrl;

    private String feature;

    public int getVersion() {
        return version;
    }

    public String getSum() {
        return sum;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public String getFeature() {
        return feature;
    }
}
