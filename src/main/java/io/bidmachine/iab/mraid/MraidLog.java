// Written for the build (BidMachine's MRAID log; no source file holds it), from
// CalendarDeeplinkProcessor: errors go to the Android log under the caller's tag.
package io.bidmachine.iab.mraid;

import android.util.Log;

public final class MraidLog {
    private MraidLog() {
    }

    public static void error(String tag, Throwable error) {
        Log.e(tag, String.valueOf(error.getMessage()), error);
    }
}
