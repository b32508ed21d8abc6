/*
 * Parses a JSON string into a Gson JsonElement tree using a fresh JsonParser.
 */
package com.media.core.utils;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

public class JsonFormatUtil {

    public static JsonElement parse(String json) {
        return new JsonParser().parse(json);
    }
}
