/*
 * Gson deserializer that reads a JSON value as an Integer and never throws. deserialize passes to
 * readInteger, which returns 0 for a null element or for any value that getAsInt rejects.
 */
package com.i.core.utils.adapters;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;

import java.lang.reflect.Type;

public class IntegerDeserializer implements JsonDeserializer {
    public Object deserialize(JsonElement json, Type type,
                              JsonDeserializationContext context) {
        return readInteger(json, type, context);
    }

    public Integer readInteger(JsonElement json, Type type,
                               JsonDeserializationContext context) {
        Integer value;
        if (json == null) {
            value = 0;
        } else {
            try {
                // A JSON number is truncated (3.7 becomes 3), but the string "3.7" fails parsing
                // and yields 0.
                value = json.getAsInt();
            } catch (Exception ex) {
                value = 0;
            }
        }
        return value;
    }
}
