/*
 * Implements the player operations on a Media3 ExoPlayer shown in a player view. The constructor
 * builds the engine, registers an ExoPlayerListener that routes engine events back into the base
 * class, and attaches the view with its controls hidden. Most operations call the engine directly.
 * prepareSource and release instead work on the engine's internals: the first replaces the
 * playlist with a single item for the given URI, and the second stops the ticker, drops the
 * adapter and tears the engine down.
 */
package io.bidmachine.rendering.internal.adform.video.player.exo;

import android.content.Context;
import android.net.Uri;
import android.view.Surface;
import android.view.View;

import androidx.media3.common.y;

import com.google.common.collect.f1;
import com.google.common.collect.g0;
import com.google.common.collect.j0;

import io.bidmachine.ads.networks.adaptiverendering.RouteRequest;
import io.bidmachine.ads.networks.gam_dynamic.CreateSessionContinuation;
import io.bidmachine.media3.common.IllegalSeekPositionException;
import io.bidmachine.media3.common.q;
import io.bidmachine.media3.common.r;
import io.bidmachine.media3.common.s;
import io.bidmachine.media3.common.t;
import io.bidmachine.media3.common.w;
import io.bidmachine.media3.common.x;
import io.bidmachine.media3.exoplayer.analytics.d;
import io.bidmachine.media3.exoplayer.e0;
import io.bidmachine.media3.exoplayer.f0;
import io.bidmachine.media3.exoplayer.h;
import io.bidmachine.media3.exoplayer.k0;
import io.bidmachine.media3.exoplayer.o;
import io.bidmachine.media3.exoplayer.p_2;
import io.bidmachine.media3.exoplayer.source.x0;
import io.bidmachine.media3.exoplayer.upstream.e;
import io.bidmachine.media3.ui.v;
import io.bidmachine.rendering.internal.adform.video.player.AbstractVideoPlayer;
import io.bidmachine.rendering.internal.adform.video.player.ProgressTicker;
import io.bidmachine.rendering.utils.taskmanager.TaskManager;
import io.bidmachine.util.Cancelable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Random;
import java.util.concurrent.CopyOnWriteArrayList;

public final class ExoVideoPlayer extends AbstractVideoPlayer {

    public final p_2 exoPlayer;
    /**
     * Returned by getView; release detaches it from the engine.
     */
    public final v playerView;

    public ExoVideoPlayer(Context context) {
        h playerBuilder = new h(context);
        // The builder may only be used once
        io.bidmachine.media3.common.util.a.h(!playerBuilder.t);
        playerBuilder.t = true;

        exoPlayer = new p_2(playerBuilder);
        ExoPlayerListener exoPlayerListener = new ExoPlayerListener(this);
        exoPlayer.n.a(exoPlayerListener);

        playerView = new v(context);
        playerView.setPlayer(exoPlayer);
        // Hides the view's built-in playback controls.
        playerView.setUseController(false);
    }

    @Override
    public final long getPosition() {
        return exoPlayer.getCurrentPosition();
    }

    @Override
    public final void setPlayerVolume(float volume) {
        p_2 player = exoPlayer;
        player.c1();
        float clampedVolume = io.bidmachine.media3.common.util.v.g(volume, 0.0F, 1.0F);
        // An unchanged value returns early, so setting 1.0 twice sends the engine update only
        // once; getPlayerVolume reads the same stored value.
        if (player.a0 == clampedVolume) {
            return;
        }
        player.a0 = clampedVolume;
        player.m_3.h_3.a(32, clampedVolume).b();
        player.n.i(22, new androidx.media3.exoplayer.v(clampedVolume, 2));
    }

    @Override
    public final void seekTo(long durationMs) {
        p_2 player = exoPlayer;
        // Seeks within the current media item; the argument is a position despite its name.
        player.v0(durationMs, player.getCurrentMediaItemIndex(), false);
    }

    @Override
    public final long getDuration() {
        return exoPlayer.getDuration();
    }

    /**
     * Replaces everything queued on the engine with one item for uri; startPlayback calls prepare
     * after this.
     */
    @Override
    public final void prepareSource(Uri uri) {
        androidx.media3.common.v clippingBuilder = new androidx.media3.common.v();
        g0 unusedBuilder = j0.b_3;
        f1 unusedList = f1.e;
        List emptyList = Collections.EMPTY_LIST;
        f1 emptyImmutableList = f1.e;
        y liveConfigBuilder = new y();
        t metadata = t.a;
        // -9223372036854775807L is C.TIME_UNSET
        s configuration = uri != null ? new s(uri,
                null,
                null,
                emptyList,
                null,
                emptyImmutableList,
                -9223372036854775807L)
                : null;
        io.bidmachine.media3.common.v mediaItem = new io.bidmachine.media3.common.v("", new q(clippingBuilder), configuration, new r(liveConfigBuilder), x.B, metadata);
        p_2 player = exoPlayer;
        // The single item is wrapped in a one-element list and turned into one media source.
        f1 mediaItems = j0.B(mediaItem);
        player.c1();
        ArrayList mediaSources = new ArrayList<>();
        for (int i = 0; i < mediaItems.d; i++) {
            mediaSources.add(player.s.d((io.bidmachine.media3.common.v) mediaItems.get(i)));
        }
        player.c1();
        player.K0(player.i0);
        player.getCurrentPosition();
        player.J++;
        ArrayList holders = player.q_3;
        // Existing holders are removed from the end back to the start, then the shuffle order is
        // rebuilt without them. An index below size is dropped and one at or above it is shifted
        // down by size, so with size 3 the order [4, 1, 3, 0, 2] becomes [1, 0].
        if (!holders.isEmpty()) {
            int size = holders.size();
            for (int i = size - 1; i >= 0; i--) {
                holders.remove(i);
            }
            x0 shuffleOrder = player.N;
            int[] indices = shuffleOrder.b;
            int[] newIndices = new int[indices.length - size];
            int removed = 0;
            for (int i = 0; i < indices.length; i++) {
                int index = indices[i];
                if (index >= 0 && index < size) {
                    removed++;
                } else {
                    int target = i - removed;
                    if (index >= 0) {
                        index -= size;
                    }
                    newIndices[target] = index;
                }
            }
            // The rebuilt order takes its random seed from the old order's generator.
            player.N = new x0(newIndices, new Random(shuffleOrder.a.nextLong()));
        }
        ArrayList newHolders = new ArrayList<>();
        // Each new source gets a holder, and the list kept on the engine receives a matching entry
        // at the same position from 0.
        for (int i = 0; i < mediaSources.size(); i++) {
            e0 holder = new e0((io.bidmachine.media3.exoplayer.source.a) mediaSources.get(i), player.r);
            newHolders.add(holder);
            holders.add(i, new o(holder.b, holder.a));
        }
        // The shuffle order is extended to cover the new sources before the timeline is built from
        // the holders and that order.
        player.N = player.N.a(newHolders.size());
        k0 timeline = new k0(holders, player.N);
        boolean empty = timeline.p();
        int windowCount = timeline.d;
        if (!empty && -1 >= windowCount) {
            throw new IllegalSeekPositionException();
        }
        int firstIndex = timeline.a(player.I);
        f0 info = player.O0(player.i0, timeline, player.P0(timeline, firstIndex, -9223372036854775807L));
        int state = info.e;
        // A state of 1 is kept. Otherwise a first index inside a non-empty timeline gives 2, and
        // an empty timeline or an out-of-range index gives 4.
        if (firstIndex != -1 && state != 1) {
            if (!timeline.p() && firstIndex < windowCount) {
                state = 2;
            } else {
                state = 4;
            }
        }
        f0 newInfo = p_2.N0(info, state);
        io.bidmachine.media3.exoplayer.t internalPlayer = player.m_3;
        long startPosition = io.bidmachine.media3.common.util.v.N(-9223372036854775807L);
        x0 shuffleOrder = player.N;
        // The internal player receives the new holders, shuffle order, first index and start
        // position together.
        internalPlayer.h_3.a(17, new io.bidmachine.media3.exoplayer.r(newHolders, shuffleOrder, firstIndex, startPosition)).b();
        player.a1(newInfo, 0, !player.i0.b.a.equals(newInfo.b.a) && !player.i0.a.p(), 4, player.H0(newInfo), -1, false);
    }

    @Override
    public final float getPlayerVolume() {
        p_2 player = exoPlayer;
        player.c1();
        // This is the same stored value that setPlayerVolume compares against and writes.
        return player.a0;
    }

    @Override
    public final void release() {
        // Dropping the adapter first silences ad notifications from callbacks that arrive during
        // or after teardown, since each reporting path checks it.
        adapter = null;
        ProgressTicker ticker = progressTicker;
        // The ticker is stopped the same way onPaused stops it.
        ticker.isRunning.set(false);
        try {
            if ((Object) ticker instanceof Cancelable) {
                ((Cancelable) (Object) ticker).cancel(true);
            }
        } catch (Throwable ignore) {}
        TaskManager.mainHandler.removeCallbacks(ticker);
        p_2 player = exoPlayer;
        StringBuilder builder = new StringBuilder("Release ").append(Integer.toHexString(System.identityHashCode(player)))
                .append(" [AndroidXMedia3/1.7.1] [").append(io.bidmachine.media3.common.util.v.b_3).append("] [");
        // The log line ends with the registered module names, read while holding the class lock.
        HashSet registeredModules = w.a;
        String modules;
        synchronized (w.class) {
            modules = w.b;
        }
        io.bidmachine.media3.common.util.a.s(builder.append(modules).append("]").toString());
        player.c1();
        player.C.t();
        player.D.d(false);
        player.E.d(false);
        io.bidmachine.media3.exoplayer.t internalPlayer = player.m_3;
        boolean released;
        synchronized (internalPlayer) {
            // The release request is sent only while the internal player is not yet released and
            // its thread is alive; otherwise it counts as released.
            if (!internalPlayer.D && internalPlayer.j.getThread().isAlive()) {
                internalPlayer.h_3.e(7);
                internalPlayer.w0(new androidx.media3.exoplayer.o(internalPlayer, 7), internalPlayer.u);
                released = internalPlayer.D;
            } else {
                released = true;
            }
        }
        if (!released) {
            player.n.i(10, new RouteRequest(6));
        }
        player.n.e();
        player.k.a_3.removeCallbacksAndMessages(null);
        io.bidmachine.media3.exoplayer.upstream.c bandwidthMeter = player.v_2;
        d analyticsCollector = player.t_3;
        CopyOnWriteArrayList meterListeners = ((e) bandwidthMeter).c.a;
        // CopyOnWriteArrayList iterates over a snapshot, so removing entries inside the loop is
        // allowed; each entry tied to this engine's analytics collector is flagged and then
        // removed.
        for (io.bidmachine.media3.exoplayer.upstream.b meterListener : (CopyOnWriteArrayList<io.bidmachine.media3.exoplayer.upstream.b>) meterListeners) {
            if (meterListener.b == analyticsCollector) {
                meterListener.c = true;
                meterListeners.remove(meterListener);
            }
        }
        f0 playbackInfo = player.i0;
        if (playbackInfo.p) {
            player.i0 = playbackInfo.a();
        }
        f0 idleInfo = p_2.N0(player.i0, 1);
        player.i0 = idleInfo;
        f0 resetInfo = idleInfo.c(idleInfo.b);
        player.i0 = resetInfo;
        resetInfo.q = resetInfo.s;
        player.i0.r = 0L;
        d collector = player.t_3;
        io.bidmachine.media3.common.util.t collectorHandler = collector.h;
        io.bidmachine.media3.common.util.a.j(collectorHandler);
        collectorHandler.c(new CreateSessionContinuation(collector, 12));
        player.S0();
        Surface surface = player.S;
        // A held surface is released and the reference cleared.
        if (surface != null) {
            surface.release();
            player.S = null;
        }
        player.c0 = io.bidmachine.media3.common.text.c.b;
        // The view is detached as the last step, after the engine is released.
        playerView.setPlayer(null);
    }

    @Override
    public final boolean isPlaybackReady() {
        p_2 player = exoPlayer;
        // Ready means playback state 3, play-when-ready set and one more playback-info field at
        // zero; anything else makes the ticker skip its quartile check.
        if (player.getPlaybackState() == 3 && player.getPlayWhenReady()) {
            player.c1();
            if (player.i0.n == 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void pausePlayer() {
        p_2 player = exoPlayer;
        player.c1();
        // Pause and play make the same call and differ only in the boolean passed.
        player.Z0(1, false);
    }

    @Override
    public final void playPlayer() {
        p_2 player = exoPlayer;
        player.c1();
        player.Z0(1, true);
    }

    @Override
    public final void prepare() {
        // Loads what prepareSource queued; onReady follows through the listener once the ready
        // state is reported.
        exoPlayer.prepare();
    }

    @Override
    public final View getView() {
        return playerView;
    }

    @Override
    public final void reset() {
        p_2 player = exoPlayer;
        player.c1();
        player.X0(null);
        Object emptyCues = io.bidmachine.media3.common.text.c.b;
        f1 emptyList = f1.e;
        long position = player.i0.s;
        // Replaced with a new object built from an empty list, whereas release assigns the shared
        // constant.
        player.c0 = new io.bidmachine.media3.common.text.c(emptyList);
    }
}
