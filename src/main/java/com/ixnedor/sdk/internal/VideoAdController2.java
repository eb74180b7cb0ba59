/*
 * Adds video details to an HTML ad. The details come either from a marked section of the ad markup
 * or from initVideo, and readiness depends only on whether they are present. createService picks
 * one of two listener types depending on whether a string argument is given.
 */
package com.ixnedor.sdk.internal;

import android.content.Context;

import com.ixnedor.sdk.ads.Orientation;
import com.ixnedor.sdk.ads.video.VideoAdDetails;
import com.ixnedor.sdk.adsbase.VideoConfig;
import com.ixnedor.sdk.adsbase.adlisteners.AdEventListener;
import com.ixnedor.sdk.adsbase.model.AdPreferences;

public final class VideoAdController2 extends HtmlAd {
    public VideoAdDetails videoAdDetails;

    public VideoAdController2(Context context,
                        AdPreferences.Placement placement,
                        ServiceProvider adCacheManager,
                        ServiceProvider videoDownloader,
                        ServiceProvider webViewFactory,
                        ServiceProvider httpClient,
                        ServiceProvider networkApiExecutor,
                        ServiceProvider eventTracer,
                        ServiceProvider webViewCacheLoader,
                        ServiceProvider settingsProvider) {
        super(context, placement, adCacheManager, videoDownloader, webViewFactory, httpClient, networkApiExecutor,
                eventTracer, webViewCacheLoader, settingsProvider);
    }

    @Override
    public final boolean isReady() {
        // Ready only once parseMarkup or initVideo has set videoAdDetails, whatever the state of
        // the HTML part.
        return videoAdDetails != null;
    }

    @Override
    public final void parseMarkup(String val) {
        super.parseMarkup(val);
        // When this yields null, earlier details are kept; a found section that turns into null
        // clears videoAdDetails and makes the ad not ready.
        String videoJson = Utils.substringBetween(val, "@videoJson@", "@videoJson@");
        if (videoJson != null) {
            VideoAdDetails videoAdDetails =
                    (VideoAdDetails) io.bidmachine.media3.common.audio.b.t(videoJson, VideoAdDetails.class);
            this.videoAdDetails = videoAdDetails;
            if (videoAdDetails != null) {
                // setup runs only on a non-null result, immediately after it is stored.
                videoAdDetails.setup();
            }
        }
    }

    @Override
    public final AdNetworkBase createService(AdPreferences preferences, AdEventListener adEventListener, String s) {
        // A null s selects ListenerDelegate, which also receives preferences and placement; any
        // other value goes to ListenerHandler together with s.
        if (s == null) {
            return new ListenerDelegate(context, this,
                    preferences, adEventListener,
                    placement, adCacheManager,
                    videoDownloader, webViewFactory, httpClient, networkApiExecutor, eventTracer, webViewCacheLoader);
        }
        return new ListenerHandler(context, this, adEventListener,
                webViewFactory, networkApiExecutor, eventTracer, webViewCacheLoader, s, httpClient, videoDownloader);
    }

    /**
     * Replaces any details parsed from markup and sets orientation from the video size; if either
     * dimension is null, orientation keeps its previous value.
     */
    public final void initVideo(VideoAdData videoAdData,
                             VideoConfig videoConfig,
                             InMobiAdapter inMobiAdapter) {
        videoAdDetails = new VideoAdDetails(videoAdData, videoConfig, inMobiAdapter, context.getAssets());
        Integer width = videoAdData.width;
        // For example 1920x1080 gives 2, 720x1280 gives 1, and a square 1080x1080 also gives 1,
        // since only a strictly wider frame counts as landscape.
        if (width != null && videoAdData.height != null) {
            // wider than tall means landscape (2), otherwise portrait (1)
            if (width > videoAdData.height) {
                orientation =
                        (Orientation.LANDSCAPE == Orientation.PORTRAIT) ? 1 : 2;
            } else {
                Orientation portrait = Orientation.PORTRAIT;
                orientation = 1;
            }
        }
    }
}
