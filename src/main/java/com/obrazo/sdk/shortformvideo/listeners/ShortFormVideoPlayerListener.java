package com.obrazo.sdk.shortformvideo.listeners;

/**
 * What the short-form video player's page reports to its listeners: the player is ready, the
 * video's duration and current second, or an error.
 */
public interface ShortFormVideoPlayerListener {
    void onReady();

    void onVideoDuration(double duration);

    void onCurrentSecond(double second);

    void onError();
}
