// Stand-in for the Smaato SDK's VAST player presenter as its playback controller sees it
// (the ad SDK and its presenter are not here): the listener that the controller tells each progress
// tick (ProgressUpdateConsumer).
package com.smaato.sdk.video.vast.vastplayer;

public interface VastVideoPlayerPresenterHolder {
    void onProgressChange(long position, long duration);
}
