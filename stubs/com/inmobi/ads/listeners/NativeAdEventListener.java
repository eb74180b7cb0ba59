// Stand-in for the InMobi SDK, not served: what a native ad tells its listener.
package com.inmobi.ads.listeners;

import com.inmobi.ads.AdMetaInfo;
import com.inmobi.ads.InMobiAdRequestStatus;
import com.inmobi.ads.InMobiNative;

public abstract class NativeAdEventListener {
    public void onAdLoadSucceeded(InMobiNative ad, AdMetaInfo info) {}
    public void onAdLoadFailed(InMobiNative ad, InMobiAdRequestStatus status) {}
    public void onAdFullScreenDismissed(InMobiNative ad) {}
    public void onAdFullScreenDisplayed(InMobiNative ad) {}
    public void onUserWillLeaveApplication(InMobiNative ad) {}
    public void onAdImpression(InMobiNative ad) {}
    public void onAdClicked(InMobiNative ad) {}
}
