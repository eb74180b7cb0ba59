// Stand-in for AppLovin MAX, not served: an SDK network task (minified name); d runs its deferred step, which sends nothing here.
package com.applovin.impl.sdk.network;

public class b {
    public static void d(b task) {
    }
}
