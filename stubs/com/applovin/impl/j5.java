// Stand-in for AppLovin MAX, not served: an internal MAX SDK value that the SDK's functions take (minified name).
package com.applovin.impl;

public class j5 {
}
