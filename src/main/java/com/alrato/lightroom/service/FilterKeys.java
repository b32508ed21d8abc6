/*
 * String keys for preset filter entries and for the overall effect strength.
 */
package com.alrato.lightroom.service;

/**
 * The filter keys.
 */
public class FilterKeys {
    public static final String TILT_SHIFT = "tiltShift";

    //总效果的强度
    public static final String FILTER_DEGREE = "filterDegree";
}
