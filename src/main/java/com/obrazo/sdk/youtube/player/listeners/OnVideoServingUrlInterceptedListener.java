package com.obrazo.sdk.youtube.player.listeners;

/**
 * Told each time the player's web view requests a video from a serving host: the time (ms since
 * the epoch) and the scheme and host, null when the address could not be parsed.
 */
public interface OnVideoServingUrlInterceptedListener {
    void e(long timestamp, String url);
}
