// Stand-in for AppLovin's minified com.applovin.impl.i, not served (ad SDKs get plain stand-ins): a MAX ad view's loaded ad.
package com.applovin.impl;

public class i {
}
