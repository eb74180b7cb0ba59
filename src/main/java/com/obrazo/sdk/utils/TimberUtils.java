package com.obrazo.sdk.utils;

import timber.log.Timber;

/**
 * Written for the build (the app's sources hold its callers, not the class): the SDK's logging of
 * the failures it catches, handed on to Timber, with the members its built callers use.
 */
public final class TimberUtils {
    private TimberUtils() {
    }

    public static void logException(Throwable error) {
        Timber.e(error);
    }

    public static void logError(String message, Throwable error) {
        Timber.e(error, message);
    }
}
