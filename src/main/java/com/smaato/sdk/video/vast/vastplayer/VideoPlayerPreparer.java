package com.smaato.sdk.video.vast.vastplayer;

/**
 * Prepares the video player of a VAST ad, as VideoPlayerHolder holds it; its callers call no member.
 */
public interface VideoPlayerPreparer {
}
