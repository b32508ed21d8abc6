/*
 * Mutable holder for an android.graphics.Point, set through the constructor or setPoint and read
 * back with getPoint.
 */
package com.pelrotia.bibi.base.c;

import android.graphics.Point;

public class PointWrapper {

    public Point getPoint() {
        return point;
    }

    public void setPoint(Point point) {
        this.point = point;
    }

    private Point point;

    public PointWrapper(Point point) {
        this.point = point;
    }
}
