// Stand-in for the minified name io.ktor.util.pipeline.k: helpers the code calls under this name:
// z rethrows the failure a continuation was resumed with (Kotlin's Result.throwOnFailure), l logs a
// transport message at debug level under the "TRuntime." tag, u runs a runnable on the main thread.
package io.ktor.util.pipeline;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

public final class k {
    private k() {
    }

    /** Throws the exception held by a failed Result value; any other value passes. */
    public static void z(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
    }

    /** Logs format (with its one argument) under "TRuntime." + tag when that tag logs debug messages. */
    public static void l(Object argument, String tag, String format) {
        String fullTag = "TRuntime." + tag;
        if (Log.isLoggable(fullTag, Log.DEBUG)) {
            Log.d(fullTag, String.format(format, argument));
        }
    }

    /** Runs the runnable on the main thread: at once when called there, else posted to its looper. */
    public static void u(Runnable runnable) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            new Handler(Looper.getMainLooper()).post(runnable);
        }
    }
}
