/*
 * Forwards full-screen events of a rewarded ad to the listener held by its
 * GoogleRewardedLoaderImpl. A click is reported as clicked, a dismissal as closed, a show failure
 * as playback failed, and an impression as started.
 */
package com.tappx.internal.sdk.android.mediation.google;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

public final class RewardedContentCallback extends FullScreenContentCallback {
    public final GoogleRewardedLoaderImpl loader;

    public RewardedContentCallback(GoogleRewardedLoaderImpl loader) {
        this.loader = loader;
    }

    @Override
    public final void onAdClicked() {
        super.onAdClicked();
        // The listener is read from the loader on each event, so once the loader clears it, later
        // events are silently dropped.
        if (loader.mListener != null) {
            loader.mListener.onRewardedVideoClicked(loader);
        }
    }

    @Override
    public final void onAdDismissedFullScreenContent() {
        super.onAdDismissedFullScreenContent();
        if (loader.mListener != null) {
            loader.mListener.onRewardedVideoClosed(loader);
        }
    }

    @Override
    public final void onAdFailedToShowFullScreenContent(AdError adError) {
        // The AdError is not passed on; the listener only receives the loader.
        super.onAdFailedToShowFullScreenContent(adError);
        if (loader.mListener != null) {
            loader.mListener.onRewardedVideoPlaybackFailed(loader);
        }
    }

    @Override
    public final void onAdImpression() {
        super.onAdImpression();
        if (loader.mListener != null) {
            loader.mListener.onRewardedVideoStarted(loader);
        }
    }
}
