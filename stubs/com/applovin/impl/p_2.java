// Stand-in for AppLovin's minified com.applovin.impl.p_2, not served (ad SDKs get
// plain stand-ins): an ad loader; a is its request's end (the SDK, the listener, the request and
// its error). The stand-in SDK loads no ad, so nothing is handed to the listener.
package com.applovin.impl;

public class p_2 {
    public static void a(p_2 loader, com.applovin.impl.sdk.l sdk, n listener, l2 adRequest, t2 error) {
    }
}
