/*
 * Defers attaching or detaching a fixed Surface until a playback controller is supplied. Index 0
 * calls attachSurface and every other index calls detachSurface; both receive the surface and the
 * controller passed to accept.
 */
package com.smaato.sdk.video.vast.vastplayer;

import android.view.Surface;

import com.smaato.sdk.core.util.fi.Consumer;

public final class SurfaceConsumer implements Consumer {

    public final int caseIndex;
    public final Surface surface;

    public SurfaceConsumer(Surface surface, int caseIndex) {
        this.caseIndex = caseIndex;
        this.surface = surface;
    }


    @Override
    public final void accept(Object value) {
        switch (caseIndex) {
            case 0: {
                VideoPlayerView.attachSurface(surface, (VastVideoPlaybackController) value);
                return;
            }
            default:
                VideoPlayerView.detachSurface(surface, (VastVideoPlaybackController) value);
        }
    }
}
