// Stand-in for the Smaato SDK's progress update of the player view (a lambda the first
// commit lacks): the view's progress bar shows the position of the duration, and the controller's
// controls manager hears the tick.
package com.smaato.sdk.video.vast.vastplayer;

import com.smaato.sdk.core.util.fi.Consumer;

public final class PlayerProgressRunnable implements Consumer<VideoPlayerView> {
    private final VastVideoPlaybackController controller;
    private final long position;
    private final long duration;

    public PlayerProgressRunnable(VastVideoPlaybackController controller, long position, long duration) {
        this.controller = controller;
        this.position = position;
        this.duration = duration;
    }

    @Override
    public void accept(VideoPlayerView view) {
        view.progressBar.setMax((int) duration);
        VideoPlayerView.applyPosition(view, (int) position);
        controller.skipButtonManager.onProgressChange(position, view);
    }
}
