// Stand-in for AppLovin's ad load listener, not served (ad SDKs get plain stand-ins): told the ad a load gave.
package com.applovin.sdk;

public interface AppLovinAdLoadListener {
    void adReceived(AppLovinAd ad);
}
