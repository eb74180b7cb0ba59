// Stand-in for the minified name io.bidmachine.iab.vast.c (BidMachine not served): the VAST log.
package io.bidmachine.iab.vast;

import android.util.Log;

public final class c {
    private c() {
    }

    public static void a(Object tag, String message) {
        Log.d(String.valueOf(tag), message);
    }
}
