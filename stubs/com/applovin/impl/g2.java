// Stand-in for AppLovin's minified com.applovin.impl.g2, not served (ad SDKs get plain stand-ins): the mediation debugger's list; b is its deferred update with an item's rows (the stand-in shows no debugger).
package com.applovin.impl;

import java.util.List;

public class g2 {
    public static void b(g2 list, f2 item, List rows) {
    }
}
