// Stand-in for AppLovin MAX, not served: an internal MAX SDK ad holder (minified name).
package com.applovin.impl.sdk.ad;

public class e {
}
