// Stand-in for MoPub's conversion tracker (the MoPub SDK is not served; ad services are not
// rebuilt): reportAppOpen reports the app's first open once per install; nothing is sent, the
// report is kept in the app's preferences.
package com.mopub.mobileads;

import android.content.Context;
import android.content.SharedPreferences;

public class MoPubConversionTracker {
    private final Context context;

    public MoPubConversionTracker(Context context) {
        this.context = context;
    }

    public void reportAppOpen() {
        SharedPreferences preferences = context.getSharedPreferences("mopubSettings", Context.MODE_PRIVATE);
        String key = context.getPackageName() + " tracked";
        if (!preferences.getBoolean(key, false)) {
            preferences.edit().putBoolean(key, true).apply();
        }
    }
}
