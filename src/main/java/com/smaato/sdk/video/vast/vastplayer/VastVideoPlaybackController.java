/*
 * Binds a video player to its view, progress listener and skip-button manager. The constructor
 * registers lifecycle and volume listeners on the player and wraps a progress callback in a
 * repeatable action. onProgress is the per-tick step: it syncs volume with the ringer mode, then
 * pushes position and duration to the listener and to the view.
 */
package com.smaato.sdk.video.vast.vastplayer;

import android.media.AudioManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.smaato.sdk.core.util.Objects;
import com.smaato.sdk.video.utils.RepeatableAction;

import java.lang.ref.WeakReference;

public final class VastVideoPlaybackController {

    public final VideoPlayer player;
    public final SkipButtonVisibilityManager skipButtonManager;
    public final VideoViewResizeManager resizeManager;
    public final RepeatableAction repeatableAction;

    @Nullable
    public VastVideoPlayerPresenterHolder progressListener;

    @Nullable
    public final VideoSettings settings;

    /**
     * Starts out pointing at nothing. Until a view is set, onProgress updates reach only the
     * progress listener.
     */
    public WeakReference<VideoPlayerView> viewReference = new WeakReference<>(null);

    public long lastUpdateTime;
    /**
     * Last ringer mode seen by onProgress. It starts at 0, so the first tick re-applies the volume
     * unless the device already reports mode 0.
     */
    public int ringerMode;
    public boolean hasStarted = false;

    public VastVideoPlaybackController(@NonNull final VideoPlayer player,
                                       @NonNull final VideoViewResizeManager resizeManager,
                                       @NonNull final SkipButtonVisibilityManager skipButtonManager,
                                       @NonNull final RepeatableActionFactory repeatableActionFactory,
                                       @Nullable final VideoSettings settings) {

        this.player = Objects.requireNonNull(player);
        this.resizeManager = Objects.requireNonNull(resizeManager);
        this.skipButtonManager = Objects.requireNonNull(skipButtonManager);
        // requireNonNull here checks what the factory returns. A null factory fails earlier, with
        // a NullPointerException on the method call.
        this.repeatableAction = Objects.requireNonNull(repeatableActionFactory
                .createRepeatableAction(new ProgressRunnable(this)));
        this.settings = settings;

        player.setLifecycleListener(new PlaybackLifecycleListener(this, skipButtonManager));

        player.setOnVolumeChangeListener(new PlayerVolumeChangeListener(this));
    }

    public final void onProgress(final long position) {
        final VideoPlayer player = this.player;
        final long duration = player.getDuration();

        final VideoSettings settings = this.settings;
        final boolean isVideoSoundOn = settings != null && settings.isVideoSoundOn;

        // Re-apply the volume whenever the device ringer mode changes
        if (ringerMode != player.getRingerMode()) {
            // Sound plays only when the ringer is normal and the settings turn sound on; null
            // settings count as sound off. Example: if the ringer goes from normal to vibrate, the
            // modes differ and the volume is set to 0.0.
            player.setVolume(player.getRingerMode() == AudioManager.RINGER_MODE_NORMAL && isVideoSoundOn ? 1.0F : 0.0F);
        }
        // Stored on every tick after the comparison, so the next tick reacts only to a further
        // change.
        this.ringerMode = player.getRingerMode();

        Objects.onNotNull(progressListener, new ProgressUpdateConsumer(position, duration));

        Objects.onNotNull(viewReference.get(), new PlayerProgressRunnable(this, position, duration));
    }

}
