// Stand-in for AppLovin's postback listener, not served (ad SDKs get plain
// stand-ins): told whether a postback to its URL went through.
package com.applovin.sdk;

public interface AppLovinPostbackListener {
    void onPostbackSuccess(String url);

    void onPostbackFailure(String url, int errorCode);
}
