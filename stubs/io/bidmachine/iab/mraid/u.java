// Stand-in for the minified name io.bidmachine.iab.mraid.u (BidMachine not served): the MRAID
// part's log, whose messages are built only when logged.
package io.bidmachine.iab.mraid;

import android.util.Log;

import kotlin.jvm.functions.Function0;

public final class u {
    private u() {
    }

    /** Debug line. */
    public static void b(String tag, Function0 message) {
        Log.d(tag, String.valueOf(message.invoke()));
    }

    /** Warning line. */
    public static void g(String tag, Function0 message) {
        Log.w(tag, String.valueOf(message.invoke()));
    }

    /** An error that was caught. */
    public static void d(String tag, Throwable error) {
        Log.e(tag, String.valueOf(error.getMessage()), error);
    }
}
