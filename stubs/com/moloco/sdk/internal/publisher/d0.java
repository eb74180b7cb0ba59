// Stand-in for the minified name com.moloco.sdk.internal.publisher.d0 as the app's start calls it:
// c(name, value, listeners) sets one user property on each analytics listener of the app's
// AnalyticsDispatcher, in list order; f(task) waits for a Play services task and gives its result
// (the served Tasks.await: it throws the task's failure, and on the main thread it refuses); s the
// Uri of three parts (scheme, scheme-specific part, fragment); m the filter header's hidden name;
// b closes the ad's activity.
package com.moloco.sdk.internal.publisher;

import com.garlano.ituner.managers.analytics.AnalyticsListener;

import android.net.Uri;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.List;

public final class d0 {
    private d0() {
    }

    public static void c(String name, String value, List<?> listeners) {
        for (Object listener : listeners) {
            ((AnalyticsListener) listener).setUserProperty(name, value);
        }
    }

    public static <T> T f(Task<T> task) throws Exception {
        return Tasks.await(task);
    }

    /**
     * The name of the header that carries the selected filter id on the catalogue's list requests
     * (foundation.a kind 22): one of the app's hidden strings, looked up like them, so
     * it fails as an unknown key does (standin.catalogue.HiddenStrings); nothing is decoded.
     */
    public static String m() {
        return standin.catalogue.HiddenStrings.lookup("d0.m");
    }

    public static void b(android.app.Activity activity) {
        activity.finish();
    }

    public static Uri s(String scheme, String schemeSpecificPart, String fragment) {
        return Uri.fromParts(scheme, schemeSpecificPart, fragment);
    }
}
