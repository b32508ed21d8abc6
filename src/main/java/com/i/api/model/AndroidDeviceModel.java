/*
 * Reports whether registration is allowed, plus a tip string; no setters exist here.
 */
package com.i.api.model;

import com.i.core.model.BaseType;

public class AndroidDeviceModel extends BaseType {

    private boolean canRegister;

    private String tip;

    public boolean isCanRegister() {
        return canRegister;
    }

    public String getTip() {
        return tip;
    }
}
