/*
 * Adapts a media3 player to PlayerControl for audio playback. The constructor builds the player
 * with a track selector that has some renderers disabled, and leaves the player paused. setSource
 * only records the URL, and startFrom must follow it: startFrom registers the listener, picks a
 * media source factory from the URL's stream type, sets and prepares that source, positions it and
 * applies the play flag. Most query, play, pause, seek and volume methods are thin calls on the
 * player. reset stops and empties the player and unregisters the listener, while release also
 * drops both callback adapters, releases the equalizer held in config and finally the player.
 */
package com.garlano.mytunercustomplayer.exoplayer;

import android.media.audiofx.Equalizer;
import android.net.Uri;
import android.util.SparseBooleanArray;

import androidx.media3.common.a0;
import androidx.media3.common.b0;
import androidx.media3.common.util.d0;
import androidx.media3.common.v;
import androidx.media3.common.x;
import androidx.media3.common.y;
import androidx.media3.common.z;
import androidx.media3.exoplayer.dash.DashMediaSource;
import androidx.media3.exoplayer.f0;
import androidx.media3.exoplayer.hls.HlsMediaSource;
import androidx.media3.exoplayer.o;
import androidx.media3.exoplayer.q;
import androidx.media3.exoplayer.rtsp.RtspMediaSource$Factory;
import androidx.media3.exoplayer.smoothstreaming.SsMediaSource$Factory;
import androidx.media3.exoplayer.source.c0;
import androidx.media3.exoplayer.source.u0;
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector;
import androidx.media3.exoplayer.trackselection.k;
import androidx.media3.extractor.p_2;

import com.airbnb.lottie.network.b;
import com.garlano.android.fragment.CallbackAdapter;
import com.garlano.ituner.media.service2.MediaService2;
import com.garlano.mytunercustomplayer.PlayerControl;
import com.garlano.mytunercustomplayer.exoplayer.exceptions.UnsupportedStreamTypeException;
import com.google.common.collect.f1;
import com.google.common.collect.g0;
import com.google.common.collect.j0;

import java.util.Collections;
import java.util.List;

import timber.log.e;

public final class ExoPlayerAdapter implements PlayerControl {
    /**
     * Set to true by startFrom and seekToDefaultPosition.
     */
    public boolean seekToDefault;
    /**
     * Written by setSource and read by startFrom, so setSource must run first, and the URL has to
     * parse to a stream type the switch in startFrom accepts.
     */
    public String mediaUrl;
    /**
     * Both callback adapters are set to null in release, so the adapter stops referencing them
     * after teardown.
     */
    public CallbackAdapter primaryListener;
    public final f0 player;
    public CallbackAdapter secondaryListener;
    /**
     * Created once in the constructor but added to the player only by startFrom; reset and release
     * remove it again.
     */
    public final ExoPlayerAdapter$ExoPlayerListener playerListener;
    /**
     * release casts its b_3 slot to an Equalizer, disables and releases it, and then clears the
     * slot.
     */
    public final b config;
    /**
     * Reset to the empty string by the constructor, startFrom and reset.
     */
    public String sourceTag;

    public ExoPlayerAdapter(MediaService2 context, b config) {

        this.config = config;
        this.sourceTag = "";
        DefaultTrackSelector defaultTrackSelector = new DefaultTrackSelector(context, new androidx.media3.exoplayer.trackselection.b());
        q builder = new q(context);
        androidx.media3.common.util.b.i(!builder.w);
        builder.e_3 = new o(defaultTrackSelector, 2);
        androidx.media3.common.util.b.i(!builder.w);
        builder.k = 2;
        this.player = builder.a();
        // This is a builder copy of the selector's parameters, so the loop's edits reach the
        // selector only at the setParameters call after the loop.
        k parameters = defaultTrackSelector.buildUponParameters();
        f0 exoPlayer = this.player;
        if (exoPlayer == null) {
            exoPlayer = null;
        }
        int rendererCount = exoPlayer.getRendererCount();
        // Disable every video renderer, only audio is played
        for (int i = 0; i < rendererCount; i++) {
            f0 rendererPlayer = this.player;
            if ((rendererPlayer != null ? rendererPlayer : null).getRendererType(i) == 2) {
                SparseBooleanArray disabledRenderers = parameters.B;
                // Entries that are already true are left alone. For example, with renderers of
                // types 2 and 1 at indices 0 and 1, only index 0 is marked.
                if (!disabledRenderers.get(i)) {
                    disabledRenderers.put(i, true);
                }
            }
        }
        defaultTrackSelector.setParameters(parameters);
        f0 initialPlayer = this.player;
        if (initialPlayer == null) {
            initialPlayer = null;
        }
        // The player starts paused, so preparing a source in startFrom makes no sound unless that
        // call passes true or play is called.
        initialPlayer.setPlayWhenReady(false);
        // The listener is built last, once the player exists, and it is not yet registered with
        // the player.
        this.playerListener = new ExoPlayerAdapter$ExoPlayerListener(this);
    }

    public final void release() {
        f0 exoPlayer = this.player;
        if (exoPlayer == null) {
            exoPlayer = null;
        }
        ExoPlayerAdapter$ExoPlayerListener listener = this.playerListener;
        if (listener == null) {
            listener = null;
        }
        // Unregistering comes before onDestroy, so no player event reaches the listener while it
        // is being torn down.
        exoPlayer.removeListener(listener);
        ExoPlayerAdapter$ExoPlayerListener destroyedListener = this.playerListener;
        (destroyedListener == null ? null : destroyedListener).onDestroy();
        this.secondaryListener = null;
        this.primaryListener = null;
        b equalizerHolder = this.config;
        Equalizer equalizer = (Equalizer) equalizerHolder.b_3;
        if (equalizer != null) {
            // The equalizer is disabled before it is released; this step is skipped when no
            // equalizer is stored.
            equalizer.setEnabled(false);
            equalizer.release();
        }
        // Clearing the slot means a repeated release finds no equalizer to release a second time.
        equalizerHolder.b_3 = null;
        // The player is released last, after the listener and the equalizer have been torn down.
        f0 releasedPlayer = this.player;
        (releasedPlayer != null ? releasedPlayer : null).release();
    }

    @Override
    public final void startFrom(long positionMs, boolean playWhenReady) {
        // Each start clears the tag and adds the listener; reset removes the listener, so after a
        // reset no events arrive until the next startFrom.
        this.sourceTag = "";
        f0 exoPlayer = this.player;
        if (exoPlayer == null) {
            exoPlayer = null;
        }
        ExoPlayerAdapter$ExoPlayerListener listener = this.playerListener;
        if (listener == null) {
            listener = null;
        }
        exoPlayer.addListener(listener);
        // The flag is set before the stream type is checked, so it stays true even when an
        // unsupported URL throws below.
        this.seekToDefault = true;
        String url = this.mediaUrl;
        androidx.media3.datasource.k dataSourceFactory = new androidx.media3.datasource.k(0);
        dataSourceFactory.f = null;
        dataSourceFactory.b_3 = 8000;
        dataSourceFactory.c = 8000;
        dataSourceFactory.d = true;
        // The content type code derived from the parsed URL selects the factory in the switch
        // below.
        int contentType = d0.H(Uri.parse(url));
        androidx.media3.container.o loadErrorPolicy = new androidx.media3.container.o(10);
        c0 mediaSourceFactory;
        // Code 0 builds a DASH factory, 1 SmoothStreaming, 2 HLS, 3 RTSP, and 4 the u0 factory
        // with an extractor. Every branch gets the same load-error policy.
        switch (contentType) {
            case 0:
                mediaSourceFactory = new DashMediaSource.Factory(dataSourceFactory).setLoadErrorHandlingPolicy(loadErrorPolicy);
                break;
            case 1:
                mediaSourceFactory = new SsMediaSource$Factory(dataSourceFactory).setLoadErrorHandlingPolicy(loadErrorPolicy);
                break;
            case 2:
                mediaSourceFactory = new HlsMediaSource.Factory(dataSourceFactory).setLoadErrorHandlingPolicy(loadErrorPolicy);
                break;
            case 3:
                // RTSP is the only branch built without dataSourceFactory, so the settings made on
                // that factory above do not apply to it.
                mediaSourceFactory = new RtspMediaSource$Factory().setLoadErrorHandlingPolicy(loadErrorPolicy);
                break;
            case 4:
                mediaSourceFactory = new u0(dataSourceFactory, new p_2()).setLoadErrorHandlingPolicy(loadErrorPolicy);
                break;
            default:
                // This throws after the listener has been added but before any source is set, so
                // the player's media are left unchanged.
                throw new UnsupportedStreamTypeException(contentType);
        }
        int i = androidx.media3.common.d0.g;
        x clipping = new x(new v());
        g0 emptyDefaults = j0.b_3;
        f1 emptyItems = f1.e;
        Uri uri = url == null ? null : Uri.parse(url);
        f1 emptyImmutableList = f1.e;
        f0 fallbackPlayer = null;
        List emptyList = Collections.EMPTY_LIST;
        a0 localConfiguration = uri != null ? new a0(uri, null, null, emptyList, null, emptyImmutableList, -9223372036854775807L) : null;
        z liveConfiguration = new z(new y());
        b0 requestMetadata = b0.a;
        // The media item has an empty id and carries the URL only through its local configuration;
        // the chosen factory turns it into the source.
        androidx.media3.common.d0 mediaItem = new androidx.media3.common.d0("", clipping, localConfiguration, liveConfiguration, androidx.media3.common.f0.B, requestMetadata);
        f0 sourcePlayer = this.player;
        if (sourcePlayer == null) {
            sourcePlayer = null;
        }
        // The single created source replaces the player's media list, and prepare then begins
        // loading it.
        sourcePlayer.setMediaSources(Collections.singletonList(mediaSourceFactory.createMediaSource(mediaItem)), false);
        f0 preparedPlayer = this.player;
        if (preparedPlayer == null) {
            preparedPlayer = null;
        }
        preparedPlayer.prepare();
        // Only a negative position counts as unset. startFrom(-1, true) goes to the default
        // position, while startFrom(0, false) takes the else branch with 0 in the current item and
        // stays paused.
        if (positionMs < 0) {
            f0 defaultPositionPlayer = this.player;
            if (defaultPositionPlayer == null) {
                defaultPositionPlayer = null;
            }
            defaultPositionPlayer.seekToDefaultPosition();
        } else {
            f0 seekingPlayer = this.player;
            if (seekingPlayer == null) {
                seekingPlayer = null;
            }
            seekingPlayer.v0(positionMs, seekingPlayer.getCurrentMediaItemIndex(), false);
        }
        f0 startingPlayer = this.player;
        if (startingPlayer != null) {
            fallbackPlayer = startingPlayer;
        }
        // Play-when-ready is applied last, after prepare and positioning.
        fallbackPlayer.setPlayWhenReady(playWhenReady);
    }

    @Override
    public final void setSource(String url, String id, String name, String imageUrl) {
        // Only the URL is stored; id, name and imageUrl are not kept, and nothing is loaded until
        // startFrom.
        this.mediaUrl = url;
        e.a.getClass();
    }

    @Override
    public final boolean isBuffering() {
        f0 exoPlayer = this.player;
        if (exoPlayer == null) {
            exoPlayer = null;
        }
        // This is true only for playback state code 2; isPlaying also accepts that code.
        return exoPlayer.getPlaybackState() == 2;
    }

    @Override
    public final long getCurrentPosition() {
        f0 exoPlayer = this.player;
        if (exoPlayer == null) {
            exoPlayer = null;
        }
        return exoPlayer.getCurrentPosition();
    }

    @Override
    public final long getDuration() {
        f0 exoPlayer = this.player;
        if (exoPlayer == null) {
            exoPlayer = null;
        }
        return exoPlayer.getDuration();
    }

    @Override
    public final boolean isPlaying() {
        f0 exoPlayer = this.player;
        f0 statePlayer = null;
        if (exoPlayer == null) {
            exoPlayer = null;
        }
        // Play-when-ready alone is not enough, because the playback state must match as well.
        if (exoPlayer.getPlayWhenReady()) {
            f0 currentPlayer = this.player;
            if (currentPlayer != null) {
                statePlayer = currentPlayer;
            }
            int playbackState = statePlayer.getPlaybackState();
            // The != 1 test is implied by the next two. A true result needs state 2 or 3, so with
            // play-when-ready set, state 2 also reports playing; any other code gives false.
            if (playbackState != 1 && (playbackState == 2 || playbackState == 3)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void pause() {
        f0 exoPlayer = this.player;
        if (exoPlayer == null) {
            exoPlayer = null;
        }
        // This only clears play-when-ready; the source and the position stay set.
        exoPlayer.setPlayWhenReady(false);
    }

    @Override
    public final void play() {
        f0 exoPlayer = this.player;
        if (exoPlayer == null) {
            exoPlayer = null;
        }
        // This only sets play-when-ready; after reset there are no media items, so nothing starts
        // until startFrom prepares a source.
        exoPlayer.setPlayWhenReady(true);
    }

    @Override
    public final void reset() {
        f0 exoPlayer = this.player;
        if (exoPlayer == null) {
            exoPlayer = null;
        }
        // stop and clearMediaItems leave the player empty, and play-when-ready is then cleared so
        // a later source does not start on its own.
        exoPlayer.stop();
        f0 clearingPlayer = this.player;
        if (clearingPlayer == null) {
            clearingPlayer = null;
        }
        clearingPlayer.clearMediaItems();
        f0 pausingPlayer = this.player;
        if (pausingPlayer == null) {
            pausingPlayer = null;
        }
        pausingPlayer.setPlayWhenReady(false);
        this.sourceTag = "";
        f0 listeningPlayer = this.player;
        if (listeningPlayer == null) {
            listeningPlayer = null;
        }
        ExoPlayerAdapter$ExoPlayerListener listener = this.playerListener;
        if (listener == null) {
            listener = null;
        }
        // Once removed, the listener gets no player events until startFrom adds it again.
        listeningPlayer.removeListener(listener);
        this.sourceTag = "";
    }

    @Override
    public final void seekTo(long positionMs) {
        f0 exoPlayer = this.player;
        if (exoPlayer == null) {
            exoPlayer = null;
        }
        // Unlike startFrom, no negative check is made here: the position is passed as given,
        // together with the current item index.
        exoPlayer.v0(positionMs, exoPlayer.getCurrentMediaItemIndex(), false);
    }

    @Override
    public final void seekToDefaultPosition() {
        // The flag is set before the seek, in the same way startFrom sets it.
        this.seekToDefault = true;
        f0 exoPlayer = this.player;
        (exoPlayer == null ? null : exoPlayer).seekToDefaultPosition();
    }

    @Override
    public final void setVolume(float f) {
        f0 exoPlayer = this.player;
        if (exoPlayer == null) {
            exoPlayer = null;
        }
        // The value is passed on unchecked; no clamping is done here.
        exoPlayer.setVolume(f);
    }
}
