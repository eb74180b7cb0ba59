// Stand-in for AppLovin MAX, not served: the MAX SDK core (minified name).
package com.applovin.impl.sdk;

public class l {
}
