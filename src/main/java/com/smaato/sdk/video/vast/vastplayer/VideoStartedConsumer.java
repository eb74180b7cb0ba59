/*
 * Defers the started notification until a video player listener is supplied. It then passes the
 * listener the stored duration and volume, plus a WidgetActionRunnable bound to the model with
 * index 2.
 */
package com.smaato.sdk.video.vast.vastplayer;

import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.richmedia.widget.WidgetActionRunnable;
import com.smaato.sdk.video.ad.VideoAdViewFactory;

public final class VideoStartedConsumer implements Consumer {

    /**
     * Not read here; it is only handed on to the runnable.
     */
    public final VastVideoPlayerModelHolder model;
    public final float duration;
    public final float volume;

    public VideoStartedConsumer(VastVideoPlayerModelHolder model, float duration, float volume) {
        this.model = model;
        this.duration = duration;
        this.volume = volume;
    }


    @Override
    public final void accept(Object value) {

        ((VideoAdViewFactory.VideoPlayerListener)value).onVideoStarted(
                duration,
                volume, new WidgetActionRunnable(model, 2));

    }
}
