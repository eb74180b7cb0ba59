/*
 * Writes and clears SDK settings in SharedPreferences, storing each value under its SettingKey
 * name with a type-specific editor call. putAll batches many entries into one editor and one
 * apply, while put and removeAllKeys open and apply a separate editor for each change. Both
 * writing paths narrow Double values to float, so those values must be read back as floats.
 */
package com.pelmelix.m2sdk.core;

import android.content.SharedPreferences;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

import kotlin.collections.s;

public final class CoreSettings {
    public final SharedPreferences prefs;

    public CoreSettings(SharedPreferences prefs) {
        this.prefs = prefs;
    }

    public final SharedPreferences getPrefs() {
        return prefs;
    }

    public final void removeAllKeys() {
        // Removes only the names listed in SettingKey.ALL_KEYS and leaves other entries in the
        // same preferences file untouched; each removal is applied on its own.
        Iterator<SettingKey> it = SettingKey.ALL_KEYS.iterator();
        while (it.hasNext()) {
            prefs.edit().remove(it.next().name).apply();
        }
    }

    public final void putAll(Map<SettingKey, ? extends Object> map) {
        // Returns before opening an editor, so an empty map writes nothing.
        if (map.isEmpty()) {
            return;
        }
        SharedPreferences.Editor edit = prefs.edit();

        Iterator<? extends Map.Entry<SettingKey, ? extends Object>> it = map.entrySet().iterator();

        while (it.hasNext()) {
            Map.Entry<SettingKey, ? extends Object> next = it.next();
            SettingKey setting = next.getKey();
            Object obj = next.getValue();
            if (obj instanceof Boolean) {
                edit.putBoolean(setting.name, (Boolean) obj);
            } else if (obj instanceof Integer) {
                edit.putInt(setting.name, ((Number) obj).intValue());
            } else if (obj instanceof Long) {
                edit.putLong(setting.name, ((Number) obj).longValue());
            } else if (obj instanceof Float) {
                edit.putFloat(setting.name, ((Number) obj).floatValue());
            } else if (obj instanceof Double) {
                // A Double such as 0.1 becomes the nearest float, about 0.100000001, and is read
                // back with getFloat.
                edit.putFloat(setting.name, (float) ((Number) obj).doubleValue());
            } else if (obj instanceof String) {
                edit.putString(setting.name, (String) obj);
            } else if (obj == null) {
                // A null value deletes the key instead of storing anything.
                edit.remove(setting.name);
            } else {
                // Any other type, a List included, is stored as its toString text.
                edit.putString(setting.name, obj.toString());
            }
        }
        edit.apply();
    }

    public final void put(SettingKey key, Object value) {
        String name = key.name;
        if (value instanceof Boolean) {
            prefs.edit().putBoolean(name, (Boolean) value).apply();
        } else if (value instanceof Double) {
            prefs.edit().putFloat(name, (float)((Number)value).doubleValue()).apply();
        }  else if (value instanceof Integer) {
            prefs.edit().putInt(name, ((Number)value).intValue()).apply();
        } else if (value instanceof Float) {
            prefs.edit().putFloat(name, ((Number)value).floatValue()).apply();
        } else if (value instanceof Long) {
            prefs.edit().putLong(name, ((Number)value).longValue()).apply();
        } else if (value instanceof List) {
            prefs.edit()
                    .putString(
                            name,
                            s.n0((List)value, null, null, null, null, 63))
                    .apply();
        } else {
            // Strings arrive here and are stored unchanged; a null value becomes the text "null"
            // and does not remove the key, unlike in putAll.
            prefs.edit().putString(name, String.valueOf(value)).apply();
        }
    }
}
