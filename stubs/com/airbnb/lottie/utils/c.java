// Minified name com.airbnb.lottie.utils.c: c logs a warning with its cause on the device log.
package com.airbnb.lottie.utils;

import android.util.Log;

public final class c {
    private c() {
    }

    public static void c(String message, Throwable cause) {
        Log.w("LOTTIE", message, cause);
    }
}
