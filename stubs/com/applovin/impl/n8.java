// Stand-in for AppLovin's minified com.applovin.impl.n8, not served (ad SDKs get
// plain stand-ins): the postback service; d reports a postback's end to its listener (a failure
// without an error code of its own as -1); g is its deferred dispatch of a postback request (the
// stand-in sends none, so it reports the postback as not sent).
package com.applovin.impl;

import com.applovin.sdk.AppLovinPostbackListener;

public class n8 {
    public static void d(n8 service, AppLovinPostbackListener listener, String url, boolean successful, String response, String error) {
        if (listener == null) {
            return;
        }
        if (successful) {
            listener.onPostbackSuccess(url);
        } else {
            listener.onPostbackFailure(url, -1);
        }
    }

    public static void g(n8 service, com.applovin.impl.sdk.network.e request, AppLovinPostbackListener listener) {
        if (listener != null) {
            listener.onPostbackFailure(null, -1);
        }
    }
}
