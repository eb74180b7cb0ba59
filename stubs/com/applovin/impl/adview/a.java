// Stand-in for AppLovin's minified com.applovin.impl.adview.a, not served (ad SDKs get plain stand-ins): an ad view's web controller; n is its deferred call of a page script with its argument (the stand-in view loads no page).
package com.applovin.impl.adview;

public class a {
    public static void n(a controller, String script, String argument) {
    }
}
