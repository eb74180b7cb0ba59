// Stand-in for the Smaato SDK's volume listener of the playback controller (a lambda no
// source file holds): the player view's mute button shows muted (selected) at volume 0.
package com.smaato.sdk.video.vast.vastplayer;

public final class PlayerVolumeChangeListener implements VideoPlayer.OnVolumeChangeListener {
    private final VastVideoPlaybackController controller;

    public PlayerVolumeChangeListener(VastVideoPlaybackController controller) {
        this.controller = controller;
    }

    @Override
    public void onVolumeChanged(float volume) {
        final VideoPlayerView view = controller.viewReference.get();
        if (view != null) {
            view.muteButton.setSelected(volume == 0.0F);
        }
    }
}
