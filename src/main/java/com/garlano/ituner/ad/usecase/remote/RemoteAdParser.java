/*
 * Parses a JSON string into RemoteBannerAdUnits through f.j, passing the fallback flag through.
 * Any exception, including malformed JSON rejected by the JSONObject constructor, is wrapped in o.
 * It is then recorded with Firebase Crashlytics, and the method returns null.
 */
package com.garlano.ituner.ad.usecase.remote;

import com.google.common.util.concurrent.f;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import kotlin.o;
import kotlin.p_2;

import org.json.JSONObject;

public final class RemoteAdParser {
    public static RemoteBannerAdUnits parseConfig(String data, boolean fallback) {
        Object violation;
        try {
            violation = f.j(new JSONObject(data), fallback);
        } catch (Throwable t) {
            violation = new o(t);
        }

        Throwable logged = p_2.a(violation);
        if (logged != null) {
            timber.log.e.a.getClass();
            FirebaseCrashlytics.getInstance().recordException(logged);
        }

        // Any failure yields null, so callers must handle a null result.
        if (violation instanceof o) {
            violation = null;
        }

        return (RemoteBannerAdUnits) violation;
    }
}
