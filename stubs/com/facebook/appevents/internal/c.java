// Stand-in for the minified name com.facebook.appevents.internal.c: c(application, appId) starts the
// Facebook SDK's tracking of the app's activities and sessions (the served ActivityLifecycleTracker).
package com.facebook.appevents.internal;

import android.app.Application;

public final class c {
    private c() {
    }

    public static void c(Application application, String appId) {
        ActivityLifecycleTracker.startTracking(application, appId);
    }
}
