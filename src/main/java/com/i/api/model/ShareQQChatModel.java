/*
 * Share content for a QQ chat: title, description, url and icon strings, each null until filled
 * in.
 */
package com.i.api.model;

import com.i.core.model.BaseType;

public class ShareQQChatModel extends BaseType {

    private String title;

    private String desc;

    private String url;

    private String icon;

    public String getTitle() {
        return title;
    }

    public String getDesc() {
        return desc;
    }

    public String getUrl() {
        return url;
    }

    public String getIcon() {
        return icon;
    }
}
