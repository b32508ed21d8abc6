/*
 * Gson adapter that converts between Date and a JSON number. serialize writes epoch milliseconds.
 * deserialize reads the value's string form to choose among the current time, null, seconds or
 * milliseconds.
 */
package com.i.core.utils.adapters;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;
import com.media.core.utils.StringUtil;

import java.lang.reflect.Type;
import java.util.Date;

public class DateTypeAdapter implements JsonDeserializer, JsonSerializer {
    public Object deserialize(JsonElement json, Type type,
                              JsonDeserializationContext context) {
        return deserializeDate(json, type, context);
    }

    @Override
    public JsonElement serialize(Object o, Type type, JsonSerializationContext jsonSerializationContext) {
        return serializeDate((Date) o, type, jsonSerializationContext);
    }

    public JsonElement serializeDate(Date src, Type pType,
                                     JsonSerializationContext context) {
        // Always writes milliseconds, so short values read back as seconds come only from other
        // sources.
        return new JsonPrimitive(src.getTime());
    }

    public Date deserializeDate(JsonElement json, Type pType,
                                JsonDeserializationContext context) {
        // If the text is empty by StringUtil.isEmpty, the result is the current time; "NaN" gives
        // null. Text shorter than 7 characters counts as seconds: "123456" becomes 123456000 ms,
        // while "1234567" is taken as 1234567 ms.
        return !StringUtil.isEmpty(json.getAsString()) ? (json.getAsString().equals("NaN") ? null : (json.getAsString().length() < 7 ? new Date(json.getAsLong() * 1000) : new Date(json.getAsLong()))) : new Date();
    }
}
