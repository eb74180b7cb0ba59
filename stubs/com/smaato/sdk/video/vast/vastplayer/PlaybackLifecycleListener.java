// Stand-in for the Smaato SDK's lifecycle listener of the playback controller (a lambda
// no source file holds): progress ticks run while the video plays; at its end the controls manager
// changes the player view.
package com.smaato.sdk.video.vast.vastplayer;

import com.smaato.sdk.core.util.Objects;

public final class PlaybackLifecycleListener implements VideoPlayer.LifecycleListener {
    private final VastVideoPlaybackController controller;
    private final SkipButtonVisibilityManager skipButtonManager;

    public PlaybackLifecycleListener(VastVideoPlaybackController controller, SkipButtonVisibilityManager skipButtonManager) {
        this.controller = controller;
        this.skipButtonManager = skipButtonManager;
    }

    @Override
    public void onStarted(VideoPlayer player) {
        controller.hasStarted = true;
        controller.repeatableAction.start();
    }

    @Override
    public void onCompleted(VideoPlayer player) {
        controller.repeatableAction.stop();
        Objects.onNotNull(controller.viewReference.get(), skipButtonManager::onVideoComplete);
    }
}
