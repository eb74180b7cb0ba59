// Stand-in for AppLovin's minified com.applovin.impl.f2, not served (ad SDKs get plain stand-ins): a debugger screen's list item.
package com.applovin.impl;

public class f2 {
}
