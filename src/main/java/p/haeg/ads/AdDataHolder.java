package p.haeg.ads;

import android.view.ViewGroup;

/**
 * The banner BannerWebViewManager watches: the container its ad view is added to, whether that
 * view is in place, the ad's info for the reports, and the ad view once it has loaded.
 */
public interface AdDataHolder {
    ViewGroup getAdContainer();

    boolean isAdViewReady();

    Object getAdInfo();

    void onAdLoaded(Object adView);
}
