// Written for the build (BidMachine's logger; no source file holds it), from
// CalendarDeeplinkProcessor: log(tag, message, priority) with Android's log priorities (4 info).
package io.bidmachine.iab.utils;

import android.util.Log;

public final class LoggerHolder {
    public static final Logger logger = new Logger();

    private LoggerHolder() {
    }

    public static final class Logger {
        public void log(String tag, String message, int priority) {
            Log.println(priority, tag, message);
        }
    }
}
