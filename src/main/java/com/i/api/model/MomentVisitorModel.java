/*
 * total is a separate count and need not match the size of lists, which may be null.
 */
package com.i.api.model;

import com.i.core.model.BaseType;

import java.util.List;

public class MomentVisitorModel extends BaseType {

    private int total;

    private List<VisitorModel> lists;

    public int getTotal() {
        return total;
    }

    public List<VisitorModel> getLists() {
        return lists;
    }
}
