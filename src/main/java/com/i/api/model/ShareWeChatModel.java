/*
 * Share content for WeChat: text, url and icon, all read-only strings.
 */
package com.i.api.model;

import com.i.core.model.BaseType;

public class ShareWeChatModel extends BaseType {

    private String text;

    private String url;

    private String icon;

    public String getText() {
        return text;
    }

    public String getUrl() {
        return url;
    }

    public String getIcon() {
        return icon;
    }
}
