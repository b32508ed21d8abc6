/*
 * Holds a nested Geo with an address; getGeo returns null when no geo is present.
 */
package com.i.api.model;

import com.i.core.model.BaseType;

public class StickLocationModel extends BaseType {

    private Geo geo;

    public Geo getGeo() {
        return geo;
    }

    public static class Geo {
        private String address;

        public String getAddress() {
            return address;
        }
    }
}
