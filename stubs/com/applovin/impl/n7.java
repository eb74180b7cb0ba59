// Stand-in for AppLovin's minified com.applovin.impl.n7, not served (ad SDKs get plain stand-ins): the SDK's ad event reporter; b is its deferred report of a named event of an ad (the stand-in reports nothing).
package com.applovin.impl;

public class n7 {
    public static void b(com.applovin.impl.sdk.l sdk, String event, com.applovin.impl.sdk.ad.b ad) {
    }
}
