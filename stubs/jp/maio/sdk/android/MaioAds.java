// Stand-in for maio's ads entry (an ad network's SDK, not served here), as the ad
// quality SDK reaches it: it keeps the listener set on it.
package jp.maio.sdk.android;

public final class MaioAds {
    private static MaioAdsListenerInterface listener;

    private MaioAds() {
    }

    public static void setMaioAdsListener(MaioAdsListenerInterface maioAdsListener) {
        listener = maioAdsListener;
    }
}
