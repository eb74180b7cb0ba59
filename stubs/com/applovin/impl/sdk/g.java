// Stand-in for AppLovin MAX, not served: an SDK task holder (minified name); a runs its deferred step, which has no work here.
package com.applovin.impl.sdk;

public class g {
    public static void a(g task) {
    }
}
