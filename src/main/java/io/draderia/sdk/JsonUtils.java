/*
 * Thin wrappers around the shared Gson from GsonProvider for parsing and for serializing with an
 * optional explicit Type.
 */
package io.draderia.sdk;

import com.google.gson.Gson;

import java.lang.reflect.Type;

public final class JsonUtils {
    public static final JsonUtils INSTANCE = new JsonUtils();

    private JsonUtils() {
    }

    public final Object fromJson(String json, Type type) {
        Gson gson = GsonProvider.getGson();
        return gson.fromJson(json, type);
    }

    public final String toJson(Object obj, Type type) {
        // Null input yields null rather than the JSON text null.
        if (obj == null) {
            return null;
        }
        return INSTANCE.toJsonNonNull(obj, type);
    }

    // Falls back to the runtime class when no type is given.
    public final String toJsonNonNull(Object obj, Type type) {
        if (type == null) {
            // Serializing by runtime class loses any declared generic type, so a List of some
            // element type is written simply as its concrete list class.
            type = obj.getClass();
        }
        Gson gson = GsonProvider.getGson();
        return gson.toJson(obj, type);
    }
}
