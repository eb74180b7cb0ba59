/*
 * Click listener that forwards to one of two VideoPlayerView static handlers, passing both the
 * bound player view and the clicked view. Index 0 reaches onPrimaryClick and any other index
 * reaches onSecondaryClick.
 */
package com.smaato.sdk.video.vast.vastplayer;

import android.view.View;

public final class VideoPlayerClickListener implements View.OnClickListener {
    public final int caseIndex;
    public final VideoPlayerView view;

    public VideoPlayerClickListener(VideoPlayerView view, int caseIndex) {
        this.caseIndex = caseIndex;
        this.view = view;
    }

    @Override
    public final void onClick(View view) {
        switch (caseIndex) {
            case 0: {
                VideoPlayerView.onPrimaryClick(this.view, view);
                return;
            }
            default:
                VideoPlayerView.onSecondaryClick(this.view, view);
        }
    }
}
