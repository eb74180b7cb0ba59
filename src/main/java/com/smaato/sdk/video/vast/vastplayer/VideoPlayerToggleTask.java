/*
 * Runnable that captures a player view and a boolean, then passes both to VideoPlayerView when
 * run. Index 0 calls applyEnabled and any other index calls applyEnabledChange, so the update can
 * be posted and run later.
 */
package com.smaato.sdk.video.vast.vastplayer;

public final class VideoPlayerToggleTask implements Runnable {
    public final int caseIndex;
    public final VideoPlayerView view;
    public final boolean enabled;

    public VideoPlayerToggleTask(VideoPlayerView view, boolean enabled, int caseIndex) {
        this.caseIndex = caseIndex;
        this.view = view;
        this.enabled = enabled;
    }

    @Override
    public final void run() {
        switch (caseIndex) {
            case 0: {
                VideoPlayerView.applyEnabled(view, enabled);
                return;
            }
            default:
                VideoPlayerView.applyEnabledChange(view, enabled);
        }
    }
}
