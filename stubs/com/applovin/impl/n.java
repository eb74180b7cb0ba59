// Stand-in for AppLovin's minified com.applovin.impl.n, not served (ad SDKs get plain stand-ins): the listener an ad load reports to.
package com.applovin.impl;

public class n {
}
