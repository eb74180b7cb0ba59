// Stand-in for the Smaato SDK's video settings (the ad SDK is not served): whether the
// video plays with sound, which the playback controller reads.
package com.smaato.sdk.video.vast.vastplayer;

public final class VideoSettings {
    public final boolean isVideoSoundOn;

    public VideoSettings(boolean isVideoSoundOn) {
        this.isVideoSoundOn = isVideoSoundOn;
    }
}
