package com.ixnedor.sdk.internal;

import android.content.SharedPreferences;

// Written from its caller (no source file holds it): an editor of the SDK's
// preferences: remember makes a value readable at once, editor writes it, apply saves it.
public final class SdkPreferencesEditor {
    private final SdkPreferences preferences;
    public final SharedPreferences.Editor editor;

    SdkPreferencesEditor(SdkPreferences preferences, SharedPreferences.Editor editor) {
        this.preferences = preferences;
        this.editor = editor;
    }

    public void remember(String key, String value) {
        synchronized (preferences.remembered) {
            preferences.remembered.put(key, value);
        }
    }

    public void apply() {
        editor.apply();
    }
}
