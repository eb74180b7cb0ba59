/*
 * When DebugFlags is enabled and Unity's VideoPlayerView class is present, looks up that view in
 * the Activity passed to onAdEvent. It then mutes the view and sends the mute state with the video
 * duration to the callback. Each ?.let step stops silently on a non-Activity argument, a missing
 * view or a failed cast.
 */
package p.haeg.ads

import android.app.Activity
import com.unity3d.services.ads.video.VideoPlayerView

internal class UnityVideoPlayerAdapter(
    playerParams: AdPlayerConfig,
) : PlayerAdapterBase(playerParams),
    PlayerHandler {

    init {
        registerMuteHandler()
    }

    override fun onAdEvent() {
    }


    override fun onAdEvent(any: Any?, callback: PlaybackCallback) {
        if (DebugFlags.isEnabled()) {
            if (ClassChecker.isClassPresent("com.unity3d.services.ads.video.VideoPlayerView")) {
                (any as? Activity)
                    ?.let {
                        findView(it, arrayOf("com.unity3d.services.ads.video.VideoPlayerView"))
                    }
                    ?.let { it as? VideoPlayerView }
                    ?.let {
                        sendPlaybackState(callback, toggleMute(it), it.duration)
                    }
            }
        }
    }

    /**
     * Returns the state found before the call and never unmutes. At volume 0 it reports Muted; at
     * 0.7 it sets the volume to 0 and reports UnMuted.
     */
    private fun toggleMute(player: VideoPlayerView) =
        if (player.volume == 0f) {
            MuteState.Muted
        } else {
            player.volume = 0f
            MuteState.UnMuted
        }

    private fun sendPlaybackState(
        callback: PlaybackCallback,
        playbackState: MuteState,
        duration: Long,
    ) {
        // isPlaying is always reported as true.
        callback.onPlaybackState(
            PlaybackInfo(
                playbackState = playbackState,
                isPlaying = true,
                duration = duration
            )
        )
    }
}
