// Stand-in for Google Mobile Ads (play-services-ads, not served here): the placeholder native ad that
// AdLoader hands out. Its texts say it is an ad; it has no images. Shown in a NativeAdView, it
// reports a paid event of zero.
package com.google.android.gms.ads.nativead;

import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.MediaContent;
import com.google.android.gms.ads.OnPaidEventListener;
import com.google.android.gms.ads.ResponseInfo;

public final class StandInNativeAd extends NativeAd {
    private final ResponseInfo responseInfo = new ResponseInfo();
    private final AdValue paidValue;
    private OnPaidEventListener onPaidEventListener;
    private boolean destroyed;

    public StandInNativeAd(AdValue paidValue) {
        this.paidValue = paidValue;
    }

    @Override
    public String getHeadline() {
        return "Ad";
    }

    @Override
    public String getCallToAction() {
        return "Open";
    }

    @Override
    public String getPrice() {
        return null;
    }

    @Override
    public Image getIcon() {
        return null;
    }

    @Override
    public MediaContent getMediaContent() {
        return null;
    }

    @Override
    public ResponseInfo getResponseInfo() {
        return responseInfo;
    }

    @Override
    public void setOnPaidEventListener(OnPaidEventListener listener) {
        this.onPaidEventListener = listener;
    }

    @Override
    public void destroy() {
        destroyed = true;
        onPaidEventListener = null;
    }

    @Override
    void recordImpression() {
        if (!destroyed && onPaidEventListener != null) {
            onPaidEventListener.onPaidEvent(paidValue);
        }
    }
}
