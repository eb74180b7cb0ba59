/*
 * Plays an ad's video with Android's MediaPlayer and turns the player's lifecycle into the shared
 * player hooks. prepareSource sets the data source, prepare starts asynchronous preparation, and
 * the prepared listener raises the prepared flag and calls onReady. playPlayer and pausePlayer
 * report onResumed and onPaused, completion reports onComplete, and player errors go to the ad or
 * to notifyError. The TextureView's listener gives the player a Surface once one exists and takes
 * it away when it is destroyed. The prepared flag is the state these paths share: it gates
 * position, duration and pause, and reset, prepare and release clear it.
 */
package io.bidmachine.rendering.internal.adform.video.player.media;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.media.MediaPlayer;
import android.net.Uri;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;

import io.bidmachine.rendering.internal.adform.video.AdformVideoAd;
import io.bidmachine.rendering.internal.adform.video.player.AbstractVideoPlayer;
import io.bidmachine.rendering.model.ErrorMapper;

import java.io.IOException;

/**
 * The player that any type other than "exo" selects: Android's MediaPlayer, drawing into a
 * TextureView. Its listeners report to the shared player logic as the exo player's do.
 */
public final class MediaVideoPlayer extends AbstractVideoPlayer implements TextureView.SurfaceTextureListener {

    public final Context context;
    public final TextureView textureView;
    public final MediaPlayer mediaPlayer = new MediaPlayer();
    /**
     * Volatile, so the prepared listener's write is visible to whichever thread next reads
     * position or duration.
     */
    public volatile boolean prepared = false;
    /**
     * MediaPlayer has no volume getter, so the last value set is kept here; it starts at 1.0, full
     * volume.
     */
    public float volume = 1.0F;

    public MediaVideoPlayer(Context context) {
        this.context = context;
        textureView = new TextureView(context);
        textureView.setSurfaceTextureListener(this);
        mediaPlayer.setOnPreparedListener(player -> {
            prepared = true;
            onReady();
        });
        mediaPlayer.setOnCompletionListener(player -> onComplete());
        mediaPlayer.setOnErrorListener((player, what, extra) -> {
            // Same error routing as startPlayback: skippable ads end through notifyError, others
            // are told playback failed while not finished.
            Exception error = new IOException("MediaPlayer error " + what + ", " + extra);
            if (skippable) {
                notifyError(ErrorMapper.fromThrowable(error));
            } else if (!finished.get() && adapter != null) {
                ((AdformVideoAd) adapter.b).onPlaybackFailed(ErrorMapper.fromThrowable(error));
            }
            // Returning true marks the error as handled, so MediaPlayer does not also call the
            // completion listener.
            return true;
        });
    }

    @Override
    public boolean isPlaybackReady() {
        return prepared && mediaPlayer.isPlaying();
    }

    @Override
    public void setPlayerVolume(float volume) {
        this.volume = volume;
        mediaPlayer.setVolume(volume, volume);
    }

    @Override
    public float getPlayerVolume() {
        return volume;
    }

    @Override
    public long getPosition() {
        // Before preparation completes the player is not asked; position reads 0 and duration
        // reads -1.
        return prepared ? mediaPlayer.getCurrentPosition() : 0L;
    }

    @Override
    public long getDuration() {
        return prepared ? mediaPlayer.getDuration() : -1L;
    }

    @Override
    public void prepareSource(Uri uri) throws IOException {
        // Must run before prepare, because MediaPlayer accepts prepareAsync only once a data
        // source is set.
        mediaPlayer.setDataSource(context, uri);
    }

    @Override
    public void prepare() {
        prepared = false;
        mediaPlayer.prepareAsync();
    }

    @Override
    public void reset() {
        prepared = false;
        // After reset the player is idle again, so prepareSource and prepare must run before the
        // next playback.
        mediaPlayer.reset();
    }

    @Override
    public void playPlayer() {
        mediaPlayer.start();
        onResumed();
    }

    @Override
    public void pausePlayer() {
        // MediaPlayer can pause only while it is playing; onPaused is reported either way.
        if (prepared && mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
        }
        onPaused();
    }

    @Override
    public void seekTo(long positionMs) {
        // MediaPlayer seeks in int milliseconds, so a position above Integer.MAX_VALUE loses its
        // high bits in the cast.
        mediaPlayer.seekTo((int) positionMs);
    }

    @Override
    public View getView() {
        return textureView;
    }

    @Override
    public void release() {
        // As with the exo player, the adapter is cleared first, so no callback reaches the ad.
        adapter = null;
        progressTicker.isRunning.set(false);
        // With prepared false, a released player reports position 0 and duration -1 and is never
        // queried.
        prepared = false;
        mediaPlayer.release();
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
        mediaPlayer.setSurface(new Surface(surface));
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
        mediaPlayer.setSurface(null);
        // Returning true lets the TextureView release the SurfaceTexture once the player no longer
        // draws into it.
        return true;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surface) {
    }
}
