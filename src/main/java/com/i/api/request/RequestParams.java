/*
 * Collects request parameters as strings in insertion order. Primitive overloads turn values into
 * text with String.valueOf, and the map can be handed to FormBodyBuilder or encoded as a query
 * string.
 */
package com.i.api.request;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Request parameters in insertion order; a null value is left out.
 */
public class RequestParams {
    private final LinkedHashMap<String, String> params = new LinkedHashMap<String, String>();

    public void put(String key, String value) {
        // A null key or value is ignored and leaves any earlier value for that key in place.
        // Putting an existing key replaces its value but keeps its first position.
        if (key != null && value != null) {
            params.put(key, value);
        }
    }

    public void put(String key, int value) {
        put(key, String.valueOf(value));
    }

    public void put(String key, long value) {
        put(key, String.valueOf(value));
    }

    /**
     * String.valueOf gives "0.5" for 0.5 but "1.0E7" for 10000000.0.
     */
    public void put(String key, double value) {
        put(key, String.valueOf(value));
    }

    public void put(String key, boolean value) {
        put(key, String.valueOf(value));
    }

    /**
     * This is the live map, not a copy, so changes to it change these parameters.
     */
    public HashMap<String, String> getParamsMap() {
        return params;
    }

    /**
     * URL-encoded (UTF-8) key=value pairs joined by '&'.
     */
    public String toQueryString() {
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<String, String> entry : params.entrySet()) {
            if (sb.length() > 0) {
                sb.append('&');
            }
            // {"q":"a b","n":"1"} gives "q=a+b&n=1", because URLEncoder writes a space as '+'.
            sb.append(encode(entry.getKey())).append('=').append(encode(entry.getValue()));
        }
        return sb.toString();
    }

    private static String encode(String s) {
        try {
            return URLEncoder.encode(s, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            // Every Java platform must support UTF-8, so this branch is not reached in practice.
            throw new IllegalStateException(e);
        }
    }

    @Override
    public String toString() {
        return params.toString();
    }
}
