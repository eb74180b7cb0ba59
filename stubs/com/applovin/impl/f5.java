// Stand-in for AppLovin MAX, not served: an internal MAX SDK type the SDK's lambdas pass along (minified name).
package com.applovin.impl;

public class f5 {
}
