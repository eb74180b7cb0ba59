// Stand-in for AppLovin's minified com.applovin.impl.g1, not served (ad SDKs get plain stand-ins): the SDK's custom tabs service; b and a are its deferred warm-up steps for a session (the stand-in opens no tabs).
package com.applovin.impl;

import java.util.List;

public class g1 {
    public static void b(g1 service, h1 navigation, androidx.browser.customtabs.s session) {
    }

    public static void a(g1 service, List urls, androidx.browser.customtabs.s session) {
    }
}
