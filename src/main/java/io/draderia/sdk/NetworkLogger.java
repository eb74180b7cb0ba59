package io.draderia.sdk;

import android.util.Log;

/** The SDK's log of its HTTP traffic (the logging interceptor's lines). */
public final class NetworkLogger {
    private static final String TAG = "DraderiaNetwork";

    private NetworkLogger() {
    }

    public static void debug(String message) {
        Log.d(TAG, message);
    }

    public static void verbose(String message) {
        Log.v(TAG, message);
    }
}
