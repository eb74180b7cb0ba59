// Stand-in for the minified name com.moloco.sdk.internal.publisher.d0 as the app's start calls it:
// c(name, value, listeners) sets one user property on each analytics listener of the app's
// AnalyticsDispatcher, in list order; s the Uri of three parts (scheme, scheme-specific part,
// fragment).
package com.moloco.sdk.internal.publisher;

import com.garlano.ituner.managers.analytics.AnalyticsListener;

import android.net.Uri;

import java.util.List;

public final class d0 {
    private d0() {
    }

    public static void c(String name, String value, List<?> listeners) {
        for (Object listener : listeners) {
            ((AnalyticsListener) listener).setUserProperty(name, value);
        }
    }

    public static Uri s(String scheme, String schemeSpecificPart, String fragment) {
        return Uri.fromParts(scheme, schemeSpecificPart, fragment);
    }
}
