/*
 * Looks up the IAB TCF string and US privacy string in the preferences file named after the
 * package plus _preferences, which is the file Android uses for default shared preferences.
 */
package io.draderia.sdk;

import android.content.Context;
import android.content.SharedPreferences;

public final class ConsentPreferences {
    public static final ConsentPreferences INSTANCE = new ConsentPreferences();

    private ConsentPreferences() {
    }

    public final String getTcString(Context context) {
        String prefsName = context.getPackageName() + "_preferences";
        // Mode 0 is MODE_PRIVATE; each call opens the file by name again, and a missing key yields
        // null.
        SharedPreferences prefs = context.getSharedPreferences(prefsName, 0);
        String tcString = prefs.getString("IABTCF_TCString", null);
        return tcString;
    }

    public final String getUsPrivacyString(Context context) {
        String prefsName = context.getPackageName() + "_preferences";
        SharedPreferences prefs = context.getSharedPreferences(prefsName, 0);
        String usPrivacy = prefs.getString("IABUSPrivacy_String", null);
        return usPrivacy;
    }
}
