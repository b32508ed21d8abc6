/*
 * A single emotion item with an id, a full url and a thumbnail url.
 */
package com.i.api.model;

import com.i.core.model.BaseType;

public class Emotion extends BaseType {

    private String id;

    private String url;

    private String thumbUrl;

    /**
     * This is the only field with a setter; the others stay as filled in.
     */
    private boolean isUse;

    public String getId() {
        return id;
    }

    public String getUrl() {
        return url;
    }

    public String getThumbUrl() {
        return thumbUrl;
    }

    public boolean isUse() {
        return isUse;
    }

    public void setIsUse(boolean isUse) {
        this.isUse = isUse;
    }
}
