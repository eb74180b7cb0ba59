// Stand-in for the Tappx SDK, not served: told what happens to a banner.
package com.tappx.sdk.android;

public interface TappxBannerListener {
    void onBannerClicked(TappxBanner banner);

    void onBannerCollapsed(TappxBanner banner);

    void onBannerExpanded(TappxBanner banner);

    void onBannerLoadFailed(TappxBanner banner, TappxAdError error);

    void onBannerLoaded(TappxBanner banner);
}
