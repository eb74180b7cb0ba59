// Stand-in for PremiumAds' AdMob banner adapter, which is not served. The app names the class only as the key
// of its network extras on an AdMob request (the Google Mobile Ads stand-in keeps them); the
// stand-in mediates no ads.
package net.premiumads.sdk.admob;

public final class PremiumBannerAd {
}
