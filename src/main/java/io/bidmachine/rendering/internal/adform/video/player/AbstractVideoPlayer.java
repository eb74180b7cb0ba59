/*
 * Base video player that leaves the media engine to subclasses through abstract primitives and
 * turns the engine's callbacks into ad events. Subclasses report state by calling onReady,
 * onPaused, onResumed, onComplete, onVolumeChanged and updateProgress. Each of these forwards to
 * the ad's measurer, its load/fail callback or its event dispatcher, and is gated by shared atomic
 * flags. started makes sure the load is reported once, pendingResume makes a reload resume from
 * savedPosition, and finished silences events until replay clears it. While playing, the progress
 * ticker is posted to the main handler, and it is cancelled on pause.
 */
package io.bidmachine.rendering.internal.adform.video.player;

import android.net.Uri;
import android.view.View;

import com.garlano.ituner.media.player.cast.CastManager;
import io.bidmachine.rendering.internal.PlaybackCallbacks;
import io.bidmachine.rendering.internal.PlayerCallbacks;
import io.bidmachine.rendering.internal.VolumeCallbacks;
import io.bidmachine.rendering.internal.adform.video.AdformVideoAd;
import io.bidmachine.rendering.measurer.MeasurerEventSink;
import io.bidmachine.rendering.measurer.MeasurerListener;
import io.bidmachine.rendering.model.AdException;
import io.bidmachine.rendering.model.ErrorMapper;
import io.bidmachine.rendering.model.RenderModel;
import io.bidmachine.rendering.utils.HandlerUtils;
import io.bidmachine.rendering.utils.taskmanager.TaskManager;
import io.bidmachine.util.Cancelable;

import java.io.IOException;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicLong;

public abstract class AbstractVideoPlayer implements PlayerCallbacks, VolumeCallbacks, PlaybackCallbacks {

    /**
     * Every notification path checks this for null and skips all ad notifications when it is
     * unset.
     */
    public com.unity3d.scar.adapter.v2300.a adapter;

    /**
     * Source that startPlayback(false, ...) reloads; when null, prepare() runs without setting a
     * new source.
     */
    public Uri mediaUri;

    // State flags
    public volatile boolean muted = false;
    /**
     * Gates onSkip, and routes a startPlayback failure to notifyError, which also completes,
     * instead of onPlaybackFailed.
     */
    public volatile boolean skippable = false;
    /**
     * Stays -1 until onReady reads it, so progress events and a skip's seek target carry -1 before
     * that.
     */
    public long durationMs = -1;

    // Progress tracking via periodic task
    public final ProgressTicker progressTicker = new ProgressTicker(this);

    /**
     * Set by the first onReady only, so a replay's reload does not report onAdLoaded again.
     */
    public final AtomicBoolean started = new AtomicBoolean(false);
    /**
     * Consumed by onReady. replay sets it so the reload resumes from savedPosition, and onSkip
     * clears it.
     */
    public final AtomicBoolean pendingResume = new AtomicBoolean(false);
    /**
     * Set by onComplete. While set, pause, resume, skip, mute, progress and error events are
     * dropped until replay resets it.
     */
    public final AtomicBoolean finished = new AtomicBoolean(false);

    // Progress
    public final AtomicLong lastProgress = new AtomicLong(-1);
    /**
     * Updated from startPlayback's non-null pos and from onSkip. onReady resumes from here when
     * pendingResume is set.
     */
    public long savedPosition;

    public abstract boolean isPlaybackReady();

    public abstract void setPlayerVolume(float volume);

    public abstract float getPlayerVolume();

    public abstract long getPosition();

    public abstract long getDuration();

    public abstract void prepareSource(Uri uri) throws IOException;

    public abstract void prepare();

    public abstract void reset();

    public abstract void playPlayer();

    public abstract void pausePlayer();

    public abstract void seekTo(long durationMs);

    public abstract View getView();

    public abstract void release();

    // ---------------------- Player Lifecycle Callbacks ----------------------
    public final void onReady() {
        try {
            // A failing read is swallowed and keeps the previous value, -1 on the first load.
            durationMs = getDuration();
        } catch (Exception ignore) {}

        // Clearing the flag atomically before resuming keeps a repeated onReady from resuming
        // twice.
        if (pendingResume.compareAndSet(true, false)) {
            startPlayback(true, savedPosition);
        }

        if (started.compareAndSet(false, true)) {
            if (adapter != null) {
                AdformVideoAd ad = (AdformVideoAd) adapter.b;
                MeasurerEventSink measurer = ad.measurer;
                if (measurer != null) {
                    // The measurer receives the player view on load.
                    measurer.onLoaded(getView());
                }
                ad.callback.onAdLoaded(ad);
            }
        }
    }

    /** Reloads the media when {@code resume} is false, otherwise seeks to {@code pos} and resumes playback. */
    public final void startPlayback(boolean resume, Long pos) {
        try {
            // A null pos keeps the earlier savedPosition.
            if (pos != null) {
                savedPosition = pos;
            }
            // The reload path is reset, then a fresh source, then prepare. Playback continues
            // later from onReady only if pendingResume is set.
            if (!resume) {
                reset();
                if (mediaUri != null) {
                    prepareSource(mediaUri);
                }
                prepare();
            } else {
                if (pos != null) {
                    try {
                        // A failed seek is ignored so playback still resumes from the current
                        // position.
                        seekTo(pos);
                    } catch (Exception ignore) {
                        // Just ignore.
                    }
                }
                resume();
            }
        } catch (Exception e) {
            // For example, an IOException from prepareSource ends up here as a mapped AdException.
            AdException ex = ErrorMapper.fromThrowable(e);
            // A skippable ad reports the error and completes. Otherwise the ad is told playback
            // failed, but only before completion.
            if (skippable) {
                notifyError(ex);
            } else {
                if (!finished.get()) {
                    if (adapter != null) {
                        ((AdformVideoAd) adapter.b).onPlaybackFailed(ex);
                    }
                }
            }
        }
    }

    public void pause() {
        pausePlayer();
    }

    public void resume() {
        playPlayer();
    }

    public final void onPaused() {
        if (!finished.get()) {
            if (adapter != null) {
                AdformVideoAd ad = (AdformVideoAd) adapter.b;
                MeasurerListener measurer = ad.measurer;
                if (measurer != null) {
                    measurer.onPaused();
                }
                ad.eventDispatcher.sendEvent(RenderModel.OnPause);
            }
        }
        // The ticker is stopped whether or not finished is set, by clearing its flag, cancelling
        // it and removing any pending post.
        ProgressTicker ticker = progressTicker;
        ticker.isRunning.set(false);
        try {
            if ((Object) ticker instanceof Cancelable) {
                ((Cancelable) (Object) ticker).cancel(true);
            }
        } catch (Throwable ignore) {}
        TaskManager.mainHandler.removeCallbacks(ticker);
    }

    public final void onResumed() {
        AtomicBoolean finished = this.finished;
        if (!finished.get()) {
            if (adapter != null) {
                AdformVideoAd ad = (AdformVideoAd) adapter.b;
                ad.onPlaybackResumed();
                MeasurerListener measurer = ad.measurer;
                if (measurer != null) {
                    measurer.onResumed();
                }
                ad.eventDispatcher.sendEvent(RenderModel.OnResume);
            }
        }
        // Once finished, the ticker is not restarted.
        if (finished.get()) {
            return;
        }
        // Restart the ticker so only one instance is scheduled
        ProgressTicker ticker = progressTicker;
        ticker.isRunning.set(false);
        try {
            if ((Object) ticker instanceof Cancelable) {
                ((Cancelable) (Object) ticker).cancel(true);
            }
        } catch (Throwable ignore) {}
        TaskManager.mainHandler.removeCallbacks(ticker);
        // The flag is set only after the old instance is removed, so the freshly posted ticker
        // keeps running.
        ticker.isRunning.set(true);
        HandlerUtils.post(ticker);
    }

    public final void onComplete() {
        // The compare-and-set reports completion once per playthrough; replay clears finished to
        // allow another.
        if (finished.compareAndSet(false, true)) {
            if (adapter != null) {
                AdformVideoAd ad = (AdformVideoAd) adapter.b;
                MeasurerListener measurer = ad.measurer;
                if (measurer != null) {
                    measurer.onComplete();
                }
                ad.eventDispatcher.sendEvent(RenderModel.OnComplete);
            }
        }
    }

    // ---------------------- Playback Interface ----------------------
    @Override
    public final void replay() {
        try {
            finished.set(false);
            // Resets the ticker's quartile counter before the new playthrough.
            progressTicker.quartileIndex.set(0);
            pendingResume.set(true); // Meaning that, on load, we try to start playback again.
            // Reloads from position 0. onReady then consumes pendingResume, seeks to 0 and
            // resumes.
            startPlayback(false, 0L);
        } catch (Exception e) {
            notifyError(ErrorMapper.fromThrowable(e));
        }
    }

    @Override
    public final void onSkip() {
        // A skip pauses, remembers the position and seeks to durationMs, which is -1 if onReady
        // has not run yet.
        if (skippable && !finished.get()) {
            try {
                pendingResume.set(false);
                pause();
                savedPosition = getPosition();
            } catch (Exception ignore) {
                // Just ignore.
            }
            try {
                seekTo(durationMs);
            } catch (Exception ignore) {}
            // finished is checked again before reporting the skip.
            if (!finished.get()) {
                if (adapter != null) {
                    AdformVideoAd ad = (AdformVideoAd) adapter.b;
                    MeasurerListener measurer = ad.measurer;
                    if (measurer != null) {
                        measurer.onSkipped();
                    }
                    ad.eventDispatcher.sendEvent(RenderModel.OnSkip);
                }
            }
        }
    }

    public void setVolume(float volume) {
        setPlayerVolume(volume);
    }

    @Override
    public final void onVolumeOn(Integer id) {
        try {
            // The id is ignored. Full volume is 1.0, and failures are swallowed.
            setVolume(1.0f);
        } catch (Exception ignore) {}
    }

    @Override
    public final void onVolumeOff(Integer id) {
        try {
            setVolume(0.0f);
        } catch (Exception ignore) {}
    }

    // ---------------------- Events ----------------------
    public final void notifyMuteChanged(boolean isMuted) {
        if (!finished.get()) {
            if (adapter != null) {
                AdformVideoAd ad = (AdformVideoAd) adapter.b;
                // The event carries the player view's id, or null when there is no view.
                View view = ad.getPlayerView();
                CastManager eventDispatcher = ad.eventDispatcher;
                Integer id = view != null ? view.getId() : null;
                if (isMuted) {
                    eventDispatcher.sendEvent(RenderModel.OnMute, id);
                } else {
                    eventDispatcher.sendEvent(RenderModel.OnUnMute, id);
                }
            }
        }
    }

    /** Treats a volume of exactly 0 as muted and any later change as unmuted. */
    public final void onVolumeChanged(float volume) {
        // Example: 0.0 while unmuted sends OnMute, 0.5 while muted sends OnUnMute, and 0.3 then
        // 0.6 send nothing. The measurer still gets every value until finished.
        if (volume == 0 && !muted) {
            muted = true;
            notifyMuteChanged(true);
        } else {
            if (muted && volume != 0) {
                muted = false;
                notifyMuteChanged(false);
            }
        }
        if (!finished.get()) {
            if (adapter != null) {
                MeasurerListener measurer = ((AdformVideoAd) adapter.b).measurer;
                if (measurer != null) {
                    measurer.onVolumeChanged(volume);
                }
            }
        }
    }

    /**
     * Ignored once finished. Otherwise the error goes to the measurer and onAdFailed, then
     * onComplete marks the player finished, so a later error is dropped.
     */
    public final void notifyError(AdException ex) {
        if (finished.get()) {
            return;
        }

        if (adapter != null) {
            AdformVideoAd ad = (AdformVideoAd) adapter.b;
            MeasurerEventSink measurer = ad.measurer;
            if (measurer != null) {
                measurer.onError(ex);
            }
            ad.callback.onAdFailed(ad, ex);
        }

        onComplete();
    }

    public final void updateProgress(Long position) {
        if (position != null) {
            // lastProgress is replaced even when no event follows. For example, 5000 reported
            // twice yields one OnProgress carrying [durationMs, 5000].
            boolean delta = lastProgress.getAndSet(position) != position;
            if (delta) {
                if (!finished.get()) {
                    if (adapter != null) {
                        CastManager eventDispatcher = ((AdformVideoAd) adapter.b).eventDispatcher;
                        Object[] args = {durationMs, position};
                        eventDispatcher.sendEvent(RenderModel.OnProgress, args);
                    }
                }
            }
        }
    }
}
