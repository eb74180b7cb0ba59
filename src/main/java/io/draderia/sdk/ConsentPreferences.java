/*
 * Reads two consent strings that a consent tool keeps in the app's default shared preferences.
 * Each is returned as stored, or null when its key is absent.
 */
package io.draderia.sdk;

import android.content.Context;
import android.content.SharedPreferences;

public final class ConsentPreferences {
    public static final ConsentPreferences INSTANCE = new ConsentPreferences();

    private ConsentPreferences() {
    }

    public final String getTcString(Context context) {
        // For package com.example.app the file is com.example.app_preferences, the name Android
        // gives default shared preferences.
        String prefsName = context.getPackageName() + "_preferences";
        SharedPreferences prefs = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
        return prefs.getString("IABTCF_TCString", null);
    }

    public final String getUsPrivacyString(Context context) {
        String prefsName = context.getPackageName() + "_preferences";
        SharedPreferences prefs = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
        return prefs.getString("IABUSPrivacy_String", null);
    }
}
