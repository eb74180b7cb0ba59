// Stand-in for the minified name com.facebook.appevents.r, under which the code uses the app
// events logger: made with a context, it logs named events. Hands on to the served
// com.facebook.appevents.AppEventsLogger (the Facebook SDK must be initialized first, as for the
// served logger).
package com.facebook.appevents;

import android.content.Context;

public final class r {
    public static final Companion Companion = new Companion();

    private final AppEventsLogger logger;

    public r(Context context) {
        this.logger = AppEventsLogger.newLogger(context);
    }

    /** Logs the event with the given name. */
    public void logEvent(String eventName) {
        logger.logEvent(eventName);
    }

    /** The companion the callers reach before they build a logger. */
    public static final class Companion {
        private Companion() {
        }
    }
}
