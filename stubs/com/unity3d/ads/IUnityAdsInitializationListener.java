// Stand-in for Unity Ads' start listener (an ad network's SDK, not served here):
// told by UnityAds.d/e whether the start is done or failed, with the error's message.
package com.unity3d.ads;

public interface IUnityAdsInitializationListener {
    void onInitializationComplete();

    void onInitializationFailed(String message);
}
