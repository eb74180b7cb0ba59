/*
 * Runnable that applies one of four view-state operations to a captured VideoPlayerView when run.
 * The index picks the operation: 0 updates, 1 clears, 2 restores, and any other value, including
 * negatives, releases.
 */
package com.smaato.sdk.video.vast.vastplayer;

public final class VideoPlayerViewAction implements Runnable {
    public final int caseIndex;
    public final VideoPlayerView view;

    public VideoPlayerViewAction(VideoPlayerView view, int caseIndex) {
        this.caseIndex = caseIndex;
        this.view = view;
    }

    @Override
    public final void run() {
        switch (caseIndex) {
            case 0: {
                VideoPlayerView.updateViewState(view);
                return;
            }
            case 1: {
                VideoPlayerView.clearViewState(view);
                return;
            }
            case 2: {
                VideoPlayerView.restoreViewState(view);
                return;
            }
            default:
                VideoPlayerView.releaseViewState(view);
        }
    }
}
