// Stand-in for the Smaato SDK's progress tick of the playback controller (a lambda no
// source file holds): each run hands the player's position to the controller's onProgress.
package com.smaato.sdk.video.vast.vastplayer;

public final class ProgressRunnable implements Runnable {
    private final VastVideoPlaybackController controller;

    public ProgressRunnable(VastVideoPlaybackController controller) {
        this.controller = controller;
    }

    @Override
    public void run() {
        controller.onProgress(controller.player.getCurrentPositionMillis());
    }
}
