/*
 * Adapts engine listener callbacks to the owning ExoVideoPlayer. Position jumps become progress
 * updates, and errors follow the same skippable rule as startPlayback. Playing-state changes
 * resume or pause reporting and the ticker, the ready and ended states drive onReady and
 * onComplete, and volume changes feed mute tracking.
 */
package io.bidmachine.rendering.internal.adform.video.player.exo;

import io.bidmachine.media3.common.PlaybackException;
import io.bidmachine.media3.common.e0;
import io.bidmachine.media3.common.f0;
import io.bidmachine.rendering.internal.adform.video.AdformVideoAd;
import io.bidmachine.rendering.model.AdException;
import io.bidmachine.rendering.model.ErrorMapper;

public final class ExoPlayerListener implements e0 {

    public final ExoVideoPlayer owner;

    public ExoPlayerListener(ExoVideoPlayer owner) {
        this.owner = owner;
    }

    @Override
    public final void onPositionDiscontinuity(f0 oldPos, f0 newPos, int reason) {
        // New playback position
        Long pos = newPos.f;
        // Reports a jumped-to position at once instead of waiting for the next tick.
        owner.updateProgress(pos);
    }

    @Override
    public final void onPlayerError(PlaybackException error) {
        AdException ex = ErrorMapper.fromThrowable(error);
        // Same failure rule as startPlayback: skippable ads end through notifyError, others pass
        // the error to the ad unless finished.
        if (owner.skippable) {
            owner.notifyError(ex);
        } else {
            if (!owner.finished.get()) {
                if (owner.adapter != null) {
                    ((AdformVideoAd) owner.adapter.b).onPlaybackFailed(ex);
                }
            }
        }
    }

    @Override
    public final void onIsPlayingChanged(boolean isPlaying) {
        // onResumed restarts the ticker and onPaused stops it, so position polling follows this
        // flag.
        if (isPlaying) {
            owner.onResumed();
        } else {
            owner.onPaused();
        }
    }

    @Override
    public final void onPlaybackStateChanged(int state) {
        if (state == 3) { // STATE_READY
            owner.onReady();
        } else if (state == 4) { // STATE_ENDED
            owner.onComplete();
        }
    }

    @Override
    public final void onVolumeChanged(float volume) {
        owner.onVolumeChanged(volume);
    }
}
