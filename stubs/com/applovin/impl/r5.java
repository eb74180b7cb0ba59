// Stand-in for AppLovin's minified com.applovin.impl.r5, not served (ad SDKs get plain stand-ins): the SDK's task manager; e is its deferred run of a task for its listener (the stand-in runs no SDK tasks).
package com.applovin.impl;

public class r5 {
    public static void e(r5 manager, f5 task, e5.a listener) {
    }
}
