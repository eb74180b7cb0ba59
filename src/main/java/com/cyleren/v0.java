package com.cyleren;

import android.telephony.TelephonyManager;
import java.util.LinkedHashMap;

/**
 * One SIM subscription: c is the TelephonyManager for it, l the listener registered on it.
 * The reset gives each subscription a new listener through l.t.
 */
public class v0 {
    public TelephonyManager c;
    public Listener l = new Listener();

    /** The subscription's listener slot: t sets the listener in force. */
    public static class Listener {
        public k2 current;

        public void t(k2 listener) {
            current = listener;
        }
    }

    /** The device's subscriptions by id (n, in the order they were added). */
    public static class Subscriptions {
        public final LinkedHashMap<Object, v0> n = new LinkedHashMap<>();

        /** The subscription with the id, or null. */
        public v0 a(Object id) {
            return n.get(id);
        }
    }
}
