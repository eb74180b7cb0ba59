// Stand-in for the minified name com.ironsource.adqualitysdk.sdk.resolver.di (ad quality SDK not
// served): F the lock (with its position E) of the SDK's hidden-string reader, F(json, key, fallback)
// a JSON array of strings under key (the fallback when there is none), k an event's payload to the
// device log under a tag, H an error to the device log.
package com.ironsource.adqualitysdk.sdk.resolver;

import android.util.Log;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

public final class di {
    public static final Object F = new Object();
    public static int E;

    private di() {
    }

    public static List F(JSONObject json, String key, List fallback) {
        JSONArray array = json == null ? null : json.optJSONArray(key);
        if (array == null) {
            return fallback;
        }
        List<String> values = new ArrayList<>();
        for (int i = 0; i < array.length(); i++) {
            values.add(array.optString(i));
        }
        return values;
    }

    public static void k(String tag, JSONObject payload) {
        Log.d(tag, String.valueOf(payload));
    }

    public static void H(String tag, String message) {
        Log.w(tag, message);
    }
}
