// Stand-in for the minified name com.moloco.sdk.internal.publisher.d0 as the app's start calls it:
// c(name, value, listeners) sets one user property on each analytics listener of the app's
// AnalyticsDispatcher, in list order.
package com.moloco.sdk.internal.publisher;

import com.garlano.ituner.managers.analytics.AnalyticsListener;

import java.util.List;

public final class d0 {
    private d0() {
    }

    public static void c(String name, String value, List<?> listeners) {
        for (Object listener : listeners) {
            ((AnalyticsListener) listener).setUserProperty(name, value);
        }
    }
}
