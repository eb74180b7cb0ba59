package com.tappx.internal.sdk.android.mediation.google;

import android.app.Activity;

/**
 * Loads and shows a Google rewarded ad for Tappx, written from GoogleRewardedLoaderImpl and the
 * callbacks that tell its listener each event.
 */
public interface GoogleRewardedLoader {
    void load(Activity activity, String adId, Listener listener);

    void show();

    void destroy();

    interface Listener {
        void onRewardedLoaded(GoogleRewardedLoader loader);

        void onRewardedLoadFailed(GoogleRewardedLoader loader);

        void onRewardedVideoStarted(GoogleRewardedLoader loader);

        void onRewardedVideoClicked(GoogleRewardedLoader loader);

        void onRewardedVideoClosed(GoogleRewardedLoader loader);

        void onRewardedVideoPlaybackFailed(GoogleRewardedLoader loader);

        void onRewardedVideoCompleted(GoogleRewardedLoader loader);
    }
}
