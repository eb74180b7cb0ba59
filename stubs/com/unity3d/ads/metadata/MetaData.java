// Stand-in for the Unity Ads SDK, not served: metadata the app hands the SDK (the
// GDPR consent). set stages a value, commit makes the staged values the SDK's; it serves no ads.
package com.unity3d.ads.metadata;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public class MetaData {
    private static final Map<String, Object> committed = new HashMap<>();

    private final Map<String, Object> staged = new HashMap<>();

    public MetaData(Context context) {
    }

    public boolean set(String key, Object value) {
        staged.put(key, value);
        return true;
    }

    public void commit() {
        synchronized (committed) {
            committed.putAll(staged);
        }
    }

    public static Object getCommitted(String key) {
        synchronized (committed) {
            return committed.get(key);
        }
    }
}
