// Stand-in for AppLovin's minified com.applovin.impl.q, not served (ad SDKs get
// plain stand-ins): a loader of several ads; a is one request's end (the ads so far, the SDK, the
// request, its error). The stand-in SDK loads no ad, so nothing is added to the list.
package com.applovin.impl;

public class q {
    public static void a(q loader, java.util.List ads, com.applovin.impl.sdk.l sdk, l2 adRequest, t2 error) {
    }
}
