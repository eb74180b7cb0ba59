// Stand-in for AppLovin's minified com.applovin.impl.h1, not served (ad SDKs get plain stand-ins): a custom tab session's pending navigation.
package com.applovin.impl;

public class h1 {
}
