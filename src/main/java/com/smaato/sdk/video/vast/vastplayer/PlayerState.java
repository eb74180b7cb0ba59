/*
 * Enumerates the seven video player states, from showing video or companion to closing.
 */
package com.smaato.sdk.video.vast.vastplayer;

/**
 * States of the player.
 */
public enum PlayerState {
    SHOW_VIDEO, SHOW_COMPANION, CLOSE_PLAYER, PAUSE_PLAYER, IDLE_PLAYER, VIDEO_COMPLETED_BEFORE_PAUSE, SHOW_COMPANION_AFTER_CLICK;
}
