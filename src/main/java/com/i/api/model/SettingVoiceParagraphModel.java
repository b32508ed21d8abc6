/*
 * Holds one paragraph string, null until filled in.
 */
package com.i.api.model;

import com.i.core.model.BaseType;

public class SettingVoiceParagraphModel extends BaseType {

    private String paragraph;

    public String getParagraph() {
        return paragraph;
    }
}
