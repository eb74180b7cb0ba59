package com.bravotra.android.core;

import android.util.Log;

/**
 * The Bravotra SDK's debug log, written from its callers (the Moat managers, the JavaScript
 * bridge): verbose and debug lines with a tag, to the device log.
 */
public final class DLog {
    private DLog() {
    }

    public static void v(String tag, String message) {
        Log.v(tag, message);
    }

    public static void d(String tag, String message) {
        Log.d(tag, message);
    }
}
