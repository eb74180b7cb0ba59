/*
 * Skip-button visibility policy that does nothing on progress updates. Once the video completes,
 * it hides the player's mute button and progress bar.
 */
package com.smaato.sdk.video.vast.vastplayer;

import androidx.annotation.NonNull;

public final class HideControlsVisibilityManager extends SkipButtonVisibilityManager {

    @Override
    public final void onProgressChange(long progress,
                                       @NonNull VideoPlayerView view) {
    }

    @Override
    public final void onVideoComplete(@NonNull VideoPlayerView videoPlayer) {
        videoPlayer.hideMuteButton();
        videoPlayer.hideProgressBar();
    }
}
