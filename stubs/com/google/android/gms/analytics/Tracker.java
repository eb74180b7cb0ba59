// Stand-in for Google Analytics' tracker (not served here): keeps the values set on it (sent with
// every later hit) and writes each hit to the device log.
package com.google.android.gms.analytics;

import android.util.Log;

import java.util.HashMap;
import java.util.Map;

public class Tracker {
    public final String trackingId;
    public final Map<String, String> params = new HashMap<>();
    public boolean advertisingIdCollection;

    public Tracker(String trackingId) {
        this.trackingId = trackingId;
    }

    public void enableAdvertisingIdCollection(boolean enabled) {
        advertisingIdCollection = enabled;
    }

    public void set(String key, String value) {
        params.put(key, value);
    }

    public void setScreenName(String screenName) {
        set("&cd", screenName);
    }

    public void send(Map<String, String> hit) {
        Map<String, String> all = new HashMap<>(params);
        all.putAll(hit);
        Log.d("GoogleAnalytics", trackingId + " " + all);
    }
}
