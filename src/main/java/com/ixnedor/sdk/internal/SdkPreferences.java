package com.ixnedor.sdk.internal;

import android.content.SharedPreferences;

import java.util.HashMap;
import java.util.Map;

// Written from its caller (no source file holds it): the SDK's preferences, a
// SharedPreferences with the values its editors remember read back before they are written.
public final class SdkPreferences {
    private final SharedPreferences preferences;
    final Map<String, String> remembered = new HashMap<>();

    public SdkPreferences(SharedPreferences preferences) {
        this.preferences = preferences;
    }

    public String getString(String key, String defaultValue) {
        synchronized (remembered) {
            String value = remembered.get(key);
            if (value != null) return value;
        }
        return preferences.getString(key, defaultValue);
    }

    public SdkPreferencesEditor edit() {
        return new SdkPreferencesEditor(this, preferences.edit());
    }
}
