/*
 * Gson deserializer that reads a JSON value as a Boolean and never throws. deserialize passes to
 * readBoolean, which tries an integer reading first, then a boolean reading, then returns false.
 */
package com.i.core.utils.adapters;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;

import java.lang.reflect.Type;

public class BooleanDeserializer implements JsonDeserializer {
    public Object deserialize(JsonElement json, Type type,
                              JsonDeserializationContext context) {
        return readBoolean(json, type, context);
    }

    public Boolean readBoolean(JsonElement json, Type type,
                               JsonDeserializationContext context) {
        Boolean value;
        try {
            // Any nonzero integer is true (2 gives true, 0 gives false). A value such as "true"
            // fails getAsInt and is handled by the boolean branch.
            value = json.getAsInt() != 0;
        } catch (Exception ex) {
            try {
                value = json.getAsBoolean();
            } catch (Exception ex1) {
                value = false;
            }
        }
        return value;
    }
}
