/*
 * Holds an id and a thumb string for an avatar; both are read-only here.
 */
package com.i.api.model;

import com.i.core.model.BaseType;

public class AvatarModel extends BaseType {

    private String id;

    private String thumb;

    public String getId() {
        return id;
    }

    public String getThumb() {
        return thumb;
    }
}
