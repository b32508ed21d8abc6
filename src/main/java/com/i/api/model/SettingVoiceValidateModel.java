/*
 * result and match are two separate flags, both false until filled in; neither is derived from the
 * other.
 */
package com.i.api.model;

import com.i.core.model.BaseType;

public class SettingVoiceValidateModel extends BaseType {

    private boolean result;

    private boolean match;

    public boolean isResult() {
        return result;
    }

    public boolean isMatch() {
        return match;
    }
}
