/*
 * Opens a click URL through the link handler, using the ad's click-through beacon when the caller
 * gives no URL. A flag lets only one click be dispatched at a time.
 */
package com.smaato.sdk.video.vast.vastplayer;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mbridge.msdk.config.component.info.provider.subprovider.f;
import com.smaato.sdk.core.browser.BrowserActionConsumer;
import com.smaato.sdk.core.linkhandler.LinkHandler;
import com.smaato.sdk.core.log.Logger;
import com.smaato.sdk.core.util.Objects;
import com.smaato.sdk.video.ad.VideoAdCallback;
import com.smaato.sdk.video.vast.model.VastBeacon;
import com.smaato.sdk.video.vast.model.VideoClicks;

import java.util.concurrent.atomic.AtomicReference;

public final class UrlClickHandler {

    @NonNull
    public final LinkHandler linkHandler;

    @NonNull
    public final Logger logger;

    @Nullable
    public final VideoClicks videoClicks;

    /**
     * Starts false and is set to true when a click is handed to the link handler. While it is
     * true, later clicks skip the link handler entirely.
     */
    public final AtomicReference<Boolean> clickInProgress = new AtomicReference<>(false);

    public UrlClickHandler(@NonNull final Logger logger,
                           @NonNull final LinkHandler linkHandler,
                           @Nullable final VideoClicks videoClicks) {
        this.linkHandler = Objects.requireNonNull(linkHandler);
        this.logger = Objects.requireNonNull(logger);
        this.videoClicks = videoClicks;
    }

    public final void handleClick(final String clickUrl,
                                  @NonNull final Runnable onSuccess,
                                  @Nullable final Runnable onFailure) {
        final String url;

        // Falls back to the click-through URL when no URL is given
        if (TextUtils.isEmpty(clickUrl)) {
            // Both videoClicks and its click-through beacon may be null. Either case leaves url
            // null, and that null is still passed on to the link handler.
            final VastBeacon clickThroughUrl = videoClicks == null ? null : videoClicks.clickThrough;
            url = clickThroughUrl != null ? clickThroughUrl.uri : null;
        } else {
            url = clickUrl;
        }

        if (!(boolean)clickInProgress.get()) {
            clickInProgress.set(true);

            // Both callbacks capture this handler. The failure callback also captures the resolved
            // url and the caller's onFailure, which may be null.
            final f successRunnable = new f(29, this, onSuccess);
            final VideoAdCallback failureHandler = new VideoAdCallback(this, onFailure, url, 2);

            linkHandler.handleUrlOnBackGround(url, successRunnable, failureHandler);
        } else {
            // A rejected click is not queued and opens nothing. When onFailure is non-null, it is
            // handed to a BrowserActionConsumer instead.
            Objects.onNotNull(onFailure, new BrowserActionConsumer(5));
        }

    }

}
