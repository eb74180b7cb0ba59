// Stand-in for Amazon APS's AdMob custom event, which is not served. The app names the class only as the key
// of its network extras on an AdMob request (the Google Mobile Ads stand-in keeps them); the
// stand-in mediates no ads.
package com.amazon.admob_adapter;

public final class APSAdMobCustomEvent {
}
