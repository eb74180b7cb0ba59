// Stand-in for AppLovin's minified com.applovin.impl.t2, not served (ad SDKs get plain stand-ins): the error an ad request ended with (null: none).
package com.applovin.impl;

public class t2 {
}
