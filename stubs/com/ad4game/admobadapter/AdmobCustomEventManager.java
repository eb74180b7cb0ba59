// Stand-in for the ad4game AdMob mediation adapter, which is not served. The app names the class only as the key
// of its network extras on an AdMob request (the Google Mobile Ads stand-in keeps them); the
// stand-in mediates no ads.
package com.ad4game.admobadapter;

public final class AdmobCustomEventManager {
}
