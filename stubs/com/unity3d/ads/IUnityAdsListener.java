// Stand-in for Unity Ads' ad listener type (an ad network's SDK, not served here),
// which the ad quality SDK registers; no member of it is called.
package com.unity3d.ads;

public interface IUnityAdsListener {
}
