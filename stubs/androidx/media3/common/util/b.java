// Minified media3 name androidx.media3.common.util.b (Assertions, media3 not served): i checks a
// state, handing on to ExoPlayer 2's Assertions; D logs an error, o a warning.
package androidx.media3.common.util;

import com.google.android.exoplayer2.util.Assertions;

public final class b {
    private b() {
    }

    public static void i(boolean expression) {
        Assertions.checkState(expression);
    }

    /** Logs an error with its cause. */
    public static void D(String message, Throwable cause) {
        android.util.Log.e("media3", message, cause);
    }

    /** Logs a warning with its cause. */
    public static void o(String message, Throwable cause) {
        android.util.Log.w("media3", message, cause);
    }
}
