/*
 * Turns a string map into an url-encoded form body for OkHttp requests. Call addParams as often as
 * needed, then build once.
 */
package com.i.api.request;

import com.squareup.okhttp.FormEncodingBuilder;
import com.squareup.okhttp.RequestBody;

import java.util.Map;

/**
 * Builds an application/x-www-form-urlencoded body from a parameter map.
 */
public class FormBodyBuilder {
    private final FormEncodingBuilder builder = new FormEncodingBuilder();

    /**
     * Fields are added in the map's own iteration order, so a LinkedHashMap keeps insertion order;
     * a null map adds nothing, and the same builder is returned for chaining.
     */
    public FormBodyBuilder addParams(Map<String, String> params) {
        if (params != null) {
            for (Map.Entry<String, String> entry : params.entrySet()) {
                // Entries with null values are skipped, so the key is absent from the body.
                if (entry.getValue() != null) {
                    builder.add(entry.getKey(), entry.getValue());
                }
            }
        }
        return this;
    }

    public RequestBody build() {
        return builder.build();
    }
}
