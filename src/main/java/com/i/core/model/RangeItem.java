/*
 * Pairs an arbitrary object with an integer score that is set after construction and starts at 0;
 * RangeItemComparator orders items by that score, so a sorted list puts the closest hits first.
 */
package com.i.core.model;

import java.util.Comparator;

/** A search hit with its distance to the keyword (smValue); lower sorts first. */
public class RangeItem {
    private final Object rangeInterface;
    private int smValue;

    public RangeItem(Object rangeInterface) {
        this.rangeInterface = rangeInterface;
    }

    public Object getRangeInterface() {
        return rangeInterface;
    }

    public int getSmValue() {
        return smValue;
    }

    public void setSmValue(int smValue) {
        this.smValue = smValue;
    }

    public static class RangeItemComparator implements Comparator<RangeItem> {
        @Override
        public int compare(RangeItem a, RangeItem b) {
            // Compares instead of subtracting, so scores far apart with opposite signs cannot
            // overflow into the wrong order.
            return a.smValue < b.smValue ? -1 : (a.smValue == b.smValue ? 0 : 1);
        }
    }
}
