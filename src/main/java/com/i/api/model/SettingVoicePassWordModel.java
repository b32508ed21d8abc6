/*
 * Holds a single code string, read-only here.
 */
package com.i.api.model;

import com.i.core.model.BaseType;

public class SettingVoicePassWordModel extends BaseType {

    private String code;

    public String getCode() {
        return code;
    }
}
