// Stand-in for Firebase Crashlytics (not served here): logs, keys and non-fatal exceptions go to
// the device log instead of a crash-report upload.
package com.google.firebase.crashlytics;

import android.util.Log;

public class FirebaseCrashlytics {
    private static final String TAG = "Crashlytics";
    private static final FirebaseCrashlytics INSTANCE = new FirebaseCrashlytics();
    private volatile boolean collectionEnabled = true;

    public static FirebaseCrashlytics getInstance() {
        return INSTANCE;
    }

    public void log(String message) {
        if (collectionEnabled) Log.d(TAG, String.valueOf(message));
    }

    public void recordException(Throwable throwable) {
        if (collectionEnabled) Log.w(TAG, "non-fatal", throwable);
    }

    public void setCrashlyticsCollectionEnabled(boolean enabled) {
        // Kept only in memory here, whereas Firebase stores this setting across app launches.
        collectionEnabled = enabled;
    }

    public void setCustomKey(String key, String value) {
        // Keys become plain log lines here.
        log(key + "=" + value);
    }

    public void setCustomKey(String key, boolean value) {
        log(key + "=" + value);
    }

    public void setCustomKey(String key, int value) {
        log(key + "=" + value);
    }

    public void setCustomKey(String key, long value) {
        log(key + "=" + value);
    }
}
