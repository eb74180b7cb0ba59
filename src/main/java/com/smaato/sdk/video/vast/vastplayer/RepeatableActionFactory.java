package com.smaato.sdk.video.vast.vastplayer;

/**
 * Makes the repeated action (the player's progress ticks), as VideoPlayerHolder holds it; its
 * callers call no member.
 */
public interface RepeatableActionFactory {
}
