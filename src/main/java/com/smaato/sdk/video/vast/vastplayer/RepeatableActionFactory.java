package com.smaato.sdk.video.vast.vastplayer;

import com.smaato.sdk.video.utils.RepeatableAction;

/**
 * Makes the repeated action (the player's progress ticks), as VideoPlayerHolder holds it and
 * VastVideoPlaybackController asks for it.
 */
public interface RepeatableActionFactory {
    RepeatableAction createRepeatableAction(Runnable action);
}
