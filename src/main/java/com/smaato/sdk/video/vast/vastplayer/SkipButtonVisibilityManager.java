package com.smaato.sdk.video.vast.vastplayer;

import androidx.annotation.NonNull;

/**
 * Decides what the player view shows of its controls as the video plays, written from its kind
 * (HideControlsVisibilityManager): told of each progress tick and of the video's end.
 */
public abstract class SkipButtonVisibilityManager {
    public abstract void onProgressChange(long progress, @NonNull VideoPlayerView view);

    public abstract void onVideoComplete(@NonNull VideoPlayerView videoPlayer);
}
