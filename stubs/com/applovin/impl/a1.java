// Stand-in for AppLovin's minified com.applovin.impl.a1, not served (ad SDKs get plain stand-ins): a full-screen ad presenter; b is its deferred show of an ad in an activity (the stand-in has no ad to show).
package com.applovin.impl;

import android.app.Activity;

public class a1 {
    public static void b(a1 presenter, w0 ad, Activity activity) {
    }
}
