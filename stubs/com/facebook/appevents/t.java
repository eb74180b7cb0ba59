// Stand-in for the minified name com.facebook.appevents.t: d() is the install referrer the SDK has
// kept, or null (the served AppEventsLoggerImpl.getInstallReferrer).
package com.facebook.appevents;

public final class t {
    private t() {
    }

    public static String d() {
        return AppEventsLoggerImpl.getInstallReferrer();
    }
}
