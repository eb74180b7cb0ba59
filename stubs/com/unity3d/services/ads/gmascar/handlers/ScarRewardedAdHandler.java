// Stand-in for Unity Ads' SCAR ad handler com.unity3d.services.ads.gmascar.handlers.ScarRewardedAdHandler: what Unity
// Ads is told of a SCAR ad. No ad SDK runs here.
package com.unity3d.services.ads.gmascar.handlers;

public class ScarRewardedAdHandler {
}
