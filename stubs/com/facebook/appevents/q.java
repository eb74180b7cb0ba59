// Stand-in for the minified name com.facebook.appevents.q: a(context) is the app's anonymous device
// id (the served AppEventsLogger.getAnonymousAppDeviceGUID).
package com.facebook.appevents;

import android.content.Context;

public final class q {
    private q() {
    }

    public static String a(Context context) {
        return AppEventsLogger.getAnonymousAppDeviceGUID(context);
    }
}
