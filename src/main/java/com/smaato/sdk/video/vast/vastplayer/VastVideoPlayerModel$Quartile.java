package com.smaato.sdk.video.vast.vastplayer;

/**
 * The quartile that a VAST video has reached, under the name its switch map
 * (QuartileSwitchMap) uses.
 */
public enum VastVideoPlayerModel$Quartile {
    ZERO, FIRST, MID, THIRD
}
