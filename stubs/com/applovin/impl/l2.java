// Stand-in for AppLovin's minified com.applovin.impl.l2, not served (ad SDKs get plain stand-ins): an ad request as its load callback (u2.a) gets it back.
package com.applovin.impl;

public class l2 {
}
