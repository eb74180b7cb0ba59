// Stand-in for the Smaato SDK's VAST video player (the ad SDK is not served; nothing
// here implements it): the members that its playback controller (VastVideoPlaybackController), the
// controller's lambdas and the player view call, and the two listeners the controller sets on it.
package com.smaato.sdk.video.vast.vastplayer;

import android.view.Surface;

public interface VideoPlayer {
    long getDuration();

    long getCurrentPositionMillis();

    int getRingerMode();

    float getCurrentVolume();

    void setVolume(float volume);

    void setSurface(Surface surface);

    void stop();

    void release();

    void setLifecycleListener(LifecycleListener listener);

    void setOnVolumeChangeListener(OnVolumeChangeListener listener);

    interface LifecycleListener {
        void onStarted(VideoPlayer player);

        void onCompleted(VideoPlayer player);
    }

    interface OnVolumeChangeListener {
        void onVolumeChanged(float volume);
    }
}
