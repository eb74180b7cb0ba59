package com.welnevo;

import android.util.Log;

/**
 * The SDK's logger, written from its callers (OpenSignalWrapper, the video test listeners):
 * a tag and a message, to the device log.
 */
public final class mv {
    private mv() {}

    public static void a(String tag, String message) {
        Log.i(tag, message);
    }
}
