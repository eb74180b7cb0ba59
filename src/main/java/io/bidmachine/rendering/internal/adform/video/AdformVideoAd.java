package io.bidmachine.rendering.internal.adform.video;

import android.content.Context;
import android.view.View;

import com.garlano.ituner.media.player.cast.CastManager;

import io.bidmachine.rendering.internal.adform.video.player.AbstractVideoPlayer;
import io.bidmachine.rendering.measurer.MeasurerEventSink;
import io.bidmachine.rendering.model.AdException;

/**
 * The video ad form that a player reports to (written from its callers: the players and the
 * task that creates them): the player's context, the measurer and event dispatcher it feeds,
 * and the callback that hears the ad loaded or failed.
 */
public class AdformVideoAd {

    /** Hears the ad's load and its failure. */
    public interface Callback {
        void onAdLoaded(AdformVideoAd ad);

        void onAdFailed(AdformVideoAd ad, AdException error);
    }

    public final Context context;
    public final Callback callback;
    public final CastManager eventDispatcher;
    public MeasurerEventSink measurer;
    public AbstractVideoPlayer videoPlayer;

    public AdformVideoAd(Context context, Callback callback, CastManager eventDispatcher) {
        this.context = context;
        this.callback = callback;
        this.eventDispatcher = eventDispatcher;
    }

    /** The player's view, or null before a player is set. */
    public View getPlayerView() {
        return videoPlayer != null ? videoPlayer.getView() : null;
    }

    public void onError(AdException error) {
        callback.onAdFailed(this, error);
    }

    public void onPlaybackFailed(AdException error) {
        callback.onAdFailed(this, error);
    }

    /** Playback went on after a pause; the players already report it to the measurer. */
    public void onPlaybackResumed() {
    }
}
