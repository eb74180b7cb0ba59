// Stand-in for Amazon's ad SDK ApsAdViewImpl, not served (ad SDKs get plain stand-ins): the ad's web view; d runs a script in it and hands the result to the callback.
package com.amazon.aps.ads.util.adview;

import android.webkit.ValueCallback;

public class ApsAdViewImpl {
    public static void d(ApsAdViewImpl view, String script, ValueCallback callback) {
    }
}
