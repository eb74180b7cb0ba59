// Stand-in for AppLovin MAX's bundled HTTP client, not served: its helpers.
package com.applovin.shadow.okhttp3.internal;

import com.applovin.shadow.okhttp3.Call;
import com.applovin.shadow.okhttp3.EventListener;

public final class Util {
    /** The factory that hands every call the same listener. */
    public static EventListener a(EventListener listener, Call call) {
        return listener;
    }
}
