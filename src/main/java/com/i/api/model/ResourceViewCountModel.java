/*
 * Holds one integer count, which is 0 until filled in.
 */
package com.i.api.model;

import com.i.core.model.BaseType;

public class ResourceViewCountModel extends BaseType {

    private int count;

    public int getCount() {
        return count;
    }
}
