package com.cyleren;

import android.telephony.TelephonyManager;
import java.util.LinkedHashMap;

/**
 * One SIM subscription: c is the TelephonyManager for it, l the listener registered on it.
 */
public class v0 {
    public TelephonyManager c;
    public Object l;

    /** The device's subscriptions by id (n, in the order they were added). */
    public static class Subscriptions {
        public final LinkedHashMap<Object, v0> n = new LinkedHashMap<>();

        /** The subscription with the id, or null. */
        public v0 a(Object id) {
            return n.get(id);
        }
    }
}
