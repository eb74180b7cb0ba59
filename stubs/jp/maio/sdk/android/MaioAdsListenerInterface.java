// Stand-in for maio's MaioAdsListenerInterface (an ad network's SDK, not served
// here), as the ad quality SDK hands it on; none of its members is called.
package jp.maio.sdk.android;

public interface MaioAdsListenerInterface {
}
