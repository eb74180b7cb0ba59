// Stand-in for AppLovin's minified com.applovin.impl.u2, not served (ad SDKs get
// plain stand-ins): an ad request task; a is the callback it ends with (the request, its error).
package com.applovin.impl;

public class u2 {
    public interface a {
        void a(l2 adRequest, t2 error);
    }
}
