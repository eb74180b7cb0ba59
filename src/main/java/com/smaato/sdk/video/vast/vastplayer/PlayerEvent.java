package com.smaato.sdk.video.vast.vastplayer;

/**
 * Events that the player state machine can receive.
 */
public enum PlayerEvent {
    /**
     * Each constant is one input to the state machine and carries no data.
     */
    VIDEO_COMPLETED, VIDEO_SKIPPED, CLOSE_BUTTON_CLICKED, CLICKED, ERROR, RESUME;
}
