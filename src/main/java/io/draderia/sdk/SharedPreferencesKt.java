/*
 * Extension-style helpers for SharedPreferences that store objects as JSON strings through
 * JsonUtils and catch errors instead of letting them escape. Writers go through an Editor, and
 * readers return null for anything missing or unreadable.
 */
package io.draderia.sdk;

import android.content.SharedPreferences;

import java.lang.reflect.Type;

import kotlin.reflect.KClass;

public abstract class SharedPreferencesKt {
    // Failures are wrapped in the returned result instead of thrown.
    public static final Object edit(SharedPreferences sharedPreferences, kotlin.jvm.functions.l block) {
        // If the block throws, apply is never reached, so none of its edits are saved.
        try {
            SharedPreferences.Editor editor = sharedPreferences.edit();
            block.invoke(editor);
            editor.apply();
            return kotlin.h0.a;
        } catch (Throwable e) {
            return new kotlin.o(e);
        }
    }

    public static final SharedPreferences.Editor putJson(SharedPreferences.Editor editor, String key, Object value, KClass clazz) {
        // Delegates to the Type overload below.
        return putJson(editor, key, value, kotlin.jvm.a.j(clazz));
    }

    public static final SharedPreferences.Editor putJson(SharedPreferences.Editor editor, String key, Object value, Type type) {
        Object json;
        try {
            json = JsonUtils.INSTANCE.toJson(value, type);
        } catch (Throwable e) {
            json = new kotlin.o(e);
        }
        Throwable failure = kotlin.p_2.a(json);
        if (failure != null) {
            DraderiaLog.INSTANCE.e("SharedPreferences: failed to convert object to JSON", failure);
        }
        // On a serialization failure, or a null value, null is stored, which Android treats like
        // removing the key.
        String jsonString = (String) (json instanceof kotlin.o ? null : json);
        return editor.putString(key, jsonString);
    }

    public static final String getOrPutString(SharedPreferences sharedPreferences, String key, kotlin.jvm.functions.a defaultValue) {
        Object value = sharedPreferences.getString(key, null);
        if (value != null) {
            return (String) value;
        }
        // The default is computed only when the key is missing, then saved with apply, which
        // writes asynchronously while the value is returned at once.
        String created = (String) defaultValue.invoke();
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString(key, created);
        editor.apply();
        return created;
    }

    public static final Object getJson(SharedPreferences sharedPreferences, String key, KClass clazz) {
        // Delegates to the Type overload below.
        return getJson(sharedPreferences, key, kotlin.jvm.a.j(clazz));
    }

    public static final Object getJson(SharedPreferences sharedPreferences, String key, Type type) {
        try {
            String string = sharedPreferences.getString(key, null);
            if (string != null) {
                return JsonUtils.INSTANCE.fromJson(string, type);
            }
        } catch (Throwable e) {
            // Unreadable stored values are treated as missing.
        }
        return null;
    }
}
