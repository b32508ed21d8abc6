/*
 * Serializable filter settings of one document: an ordered list of plain filters, a name-keyed map
 * of preset filters, a grouping flag with its intensity, and EXIF info built from the source path
 * at construction. Document.buildFilterList reads the list and the map to build GPU filters.
 */
package com.alrato.lightroom.service;

import com.alrato.lightroom.filter.ExifInfo;
import com.alrato.lightroom.filter.FilterDescriptor;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

import jp.co.cyberagent.android.gpuimage.Rotation;

/**
 * A config of filter
 */
public class FilterConfig implements Serializable {

    public static final long serialVersionUID = 8953832831202944610L;
    public Rotation blendMode = Rotation.NORMAL;
    public boolean cropped;
    public ArrayList<FilterDescriptor> filters = new ArrayList<>();
    /**
     * LinkedHashMap keeps insertion order, which becomes the filter order.
     */
    public Map<String, FilterDescriptor> presetFilters = new LinkedHashMap<>();
    public boolean original = false;
    public float degree = 0;
    public ExifInfo info;
    public boolean grouped;
    public float groupDegree;

    FilterConfig(String path) {
        info = new ExifInfo(path);
    }

    public ArrayList<FilterDescriptor> getFilters() {
        return filters;
    }

    public Map<String, FilterDescriptor> getPresetFilters() {
        return presetFilters;
    }

    public void setFilters(ArrayList<FilterDescriptor> filters) {
        this.filters = filters;
    }

    /**
     * Example: with {a, tiltShift}, putting b gives {a, b, tiltShift}, and putting tiltShift
     * replaces the old entry at the end. Putting a again keeps a in place, because LinkedHashMap
     * keeps the position of an existing key.
     */
    public void putPresetFilter(String key, FilterDescriptor descriptor) {
        // Keeps tilt-shift as the last preset filter.
        FilterDescriptor old = presetFilters.remove(FilterKeys.TILT_SHIFT);
        presetFilters.put(key, descriptor);
        if (old != null && !FilterKeys.TILT_SHIFT.equals(key)) {
            presetFilters.put(FilterKeys.TILT_SHIFT, old);
        }
    }

    /**
     * Replacing the map bypasses the tilt-shift ordering that putPresetFilter keeps.
     */
    public void setPresetFilters(Map<String, FilterDescriptor> presetFilters) {
        this.presetFilters = presetFilters;
    }

    public ExifInfo getInfo() {
        return info;
    }

    public void setInfo(ExifInfo info) {
        this.info = info;
    }

    public boolean getOriginal() {
        return original;
    }

    public void setOriginal(boolean original) {
        this.original = original;
    }

    public float getDegree() {
        return degree;
    }

    public void setDegree(float degree) {
        this.degree = degree;
    }
}
