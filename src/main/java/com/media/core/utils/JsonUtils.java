/*
 * One Gson is built when the class loads and handed out through a singleton. Callers either take
 * the Gson itself or use the fromJson and toJson wrappers, which all delegate to it, so every path
 * gets the same adapters. parse converts loose text values into typed objects. fromRawResource
 * reads a JSON raw resource as UTF-8 and maps it to the requested type.
 */
package com.media.core.utils;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;
import com.google.protobuf.ByteString;
import com.i.core.utils.adapters.BooleanDeserializer;
import com.i.core.utils.adapters.DateTypeAdapter;
import com.i.core.utils.adapters.IntegerDeserializer;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.reflect.Type;
import java.util.Date;

/**
 * The app's shared Gson: booleans accept 0/1, ints accept junk as 0, dates travel as epoch millis,
 * protobuf ByteStrings (string fields not yet read) are written as their UTF-8 text.
 */
public class JsonUtils {
    /**
     * Eager singleton, so gson is ready before the first getInstance call.
     */
    private static final JsonUtils instance = new JsonUtils();

    private final Gson gson;

    private JsonUtils() {
        BooleanDeserializer booleans = new BooleanDeserializer();
        IntegerDeserializer integers = new IntegerDeserializer();
        // Each lenient adapter is registered for both the boxed and the primitive type, because
        // registerTypeAdapter matches the exact type and int fields would otherwise bypass it. The
        // ByteString serializer uses registerTypeHierarchyAdapter, so the concrete ByteString
        // subclasses seen at runtime match too.
        gson = new GsonBuilder()
                .registerTypeAdapter(Boolean.class, booleans)
                .registerTypeAdapter(boolean.class, booleans)
                .registerTypeAdapter(Integer.class, integers)
                .registerTypeAdapter(int.class, integers)
                .registerTypeAdapter(Date.class, new DateTypeAdapter())
                .registerTypeHierarchyAdapter(ByteString.class, new JsonSerializer<ByteString>() {
                    public JsonElement serialize(ByteString src, Type type, JsonSerializationContext context) {
                        return new JsonPrimitive(src.toStringUtf8());
                    }
                })
                .create();
    }

    public static JsonUtils getInstance() {
        return instance;
    }

    public Gson getGson() {
        return gson;
    }

    public <T> T fromJson(String json, Class<T> cls) {
        return gson.fromJson(json, cls);
    }

    public <T> T fromJson(JsonElement json, Class<T> cls) {
        return gson.fromJson(json, cls);
    }

    public <T> T fromJson(String json, Type type) {
        return gson.fromJson(json, type);
    }

    public <T> T fromJson(JsonElement json, Type type) {
        return gson.fromJson(json, type);
    }

    public String toJson(Object object) {
        return gson.toJson(object);
    }

    public String toJsonString(Object object) {
        // Unlike toJson, which Gson renders as the text null for a null object, this returns an
        // empty string.
        return object == null ? "" : gson.toJson(object);
    }

    /**
     * Turns a text value (e.g. a URI query parameter) into the given type; Strings pass as they are.
     */
    public Object parse(String value, Class<?> cls) {
        // A null value is returned for any type. String and CharSequence values are returned
        // unchanged, so they need not be quoted JSON. Anything else goes through Gson: "42" with
        // Integer.class gives 42, and "1" with Boolean.class goes through the boolean adapter.
        if (value == null || cls == String.class || cls == CharSequence.class) {
            return value;
        }
        return gson.fromJson(value, cls);
    }

    public Object fromRawResource(Context context, int rawId, Type type) {
        InputStream in = context.getResources().openRawResource(rawId);
        try {
            // The charset-name constructor can throw UnsupportedEncodingException, an IOException,
            // so the catch below covers it. Gson's unchecked parse exceptions are not caught and
            // reach the caller.
            return gson.fromJson(new InputStreamReader(in, "UTF-8"), type);
        } catch (java.io.IOException e) {
            DebugLog.logException(e);
            // A read failure is logged and yields null. The stream is still closed in the finally
            // block.
            return null;
        } finally {
            try {
                in.close();
            } catch (java.io.IOException ignored) {
            }
        }
    }
}
