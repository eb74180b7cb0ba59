/*
 * Runnable that passes a captured view and int position to VideoPlayerView when run. Index 0 calls
 * applyPosition and every other index calls applyPositionChange; the position is forwarded
 * unchanged.
 */
package com.smaato.sdk.video.vast.vastplayer;

public final class VideoPlayerViewTask implements Runnable {
    public final int caseIndex;
    public final VideoPlayerView view;
    public final int position;

    public VideoPlayerViewTask(VideoPlayerView view, int position, int caseIndex) {
        this.caseIndex = caseIndex;
        this.view = view;
        this.position = position;
    }

    @Override
    public final void run() {
        switch (caseIndex) {
            case 0: {
                VideoPlayerView.applyPosition(view, position);
                return;
            }
            default:
                VideoPlayerView.applyPositionChange(view, position);
        }
    }
}
