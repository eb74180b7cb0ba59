// Stand-in for AppLovin's ad, not served (ad SDKs get plain stand-ins): an ad the SDK loaded.
package com.applovin.sdk;

public interface AppLovinAd {
}
