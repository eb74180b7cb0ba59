// Stand-in for AppLovin's minified com.applovin.impl.e3, not served (ad SDKs get plain stand-ins): a MAX ad's show listener.
package com.applovin.impl;

public class e3 {
}
