// Stand-in for AppLovin's minified com.applovin.impl.w0, not served (ad SDKs get plain stand-ins): an ad the consent or show flow of a1 is about.
package com.applovin.impl;

public class w0 {
}
