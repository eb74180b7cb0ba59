// Stand-in (the ad SDK's bundled media3 copy, not served) for the minified name
// io.bidmachine.media3.exoplayer.p_2: the SDK's player. The SDK's video player (ExoVideoPlayer)
// builds it from its builder (h) and works on its state directly; the merged base player
// (androidx.compose.runtime.tooling.b) casts to it. No media is decoded here: the player keeps the
// playlist, position, volume and states its callers set, and tells its listeners (n) the changes.
// i0 the playback info, m_3 the internal player, N the shuffle order, q_3 the playlist's holders,
// s the media source factory, r whether sources are prepared lazily, I the shuffle flag, H the
// repeat mode (0 off, 1 one, 2 all), y the position (ms) up to which a previous-seek moves to the
// previous item, J the pending operations, a0 the volume, g0 the playback parameters, P the
// commands, k the application thread's handler, t_3 the analytics collector, v_2 the bandwidth
// meter, C D E the audio focus and the wake and wifi locks, S the surface it owns, c0 the cues, Q
// the media's metadata.
package io.bidmachine.media3.exoplayer;

import android.os.Looper;
import android.util.Pair;
import android.util.SparseBooleanArray;
import android.view.Surface;

import java.util.ArrayList;
import java.util.Random;

import io.bidmachine.media3.common.e0;
import io.bidmachine.media3.common.j0;
import io.bidmachine.media3.common.u0;
import io.bidmachine.media3.common.util.ListenerSet;
import io.bidmachine.media3.exoplayer.source.x0;
import io.bidmachine.media3.exoplayer.source.z;

public class p_2 implements io.bidmachine.media3.common.g0 {
    public final ListenerSet n = new ListenerSet();
    public final io.bidmachine.media3.common.util.t k = new io.bidmachine.media3.common.util.t(Looper.getMainLooper());
    public final t m_3 = new t();
    public final io.bidmachine.media3.exoplayer.source.a.Factory s = new io.bidmachine.media3.exoplayer.source.a.Factory();
    public final io.bidmachine.media3.exoplayer.analytics.d t_3 = new io.bidmachine.media3.exoplayer.analytics.d();
    public final io.bidmachine.media3.exoplayer.upstream.c v_2 = new io.bidmachine.media3.exoplayer.upstream.e();
    public final ArrayList<Object> q_3 = new ArrayList<>();
    public final Commands P = new Commands(new Flags(new SparseBooleanArray()));
    public final Component C = new Component();
    public final Component D = new Component();
    public final Component E = new Component();
    public final boolean r = true;
    public f0 i0 = new f0(new k0(new ArrayList<>(), new x0(new int[0], new Random())), new z(new Object()), 1, false);
    public x0 N = new x0(new int[0], new Random());
    public boolean I;
    public int H;
    public long y = 3000L;
    public int J;
    public float a0 = 1.0F;
    public u0 g0 = new u0(1.0F, 1.0F);
    public Surface S;
    public Object videoOutput;
    public io.bidmachine.media3.common.text.c c0 = io.bidmachine.media3.common.text.c.b;
    public io.bidmachine.media3.common.x Q = io.bidmachine.media3.common.x.B;
    private int currentIndex;

    public p_2(h builder) {
    }

    /** The playlist as a timeline. */
    public androidx.media3.common.o0.Timeline<j0> I0() {
        return i0.a;
    }

    /** Whether the call comes on the application thread; the stand-in only logs one that does not. */
    public void c1() {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            io.bidmachine.media3.common.util.a.n("Player is accessed on the wrong thread.");
        }
    }

    public int getCurrentMediaItemIndex() {
        return currentIndex;
    }

    public long getCurrentPosition() {
        return io.bidmachine.media3.common.util.v.Z(i0.s);
    }

    /** The stand-in loads no media, so no duration is known. */
    public long getDuration() {
        return -9223372036854775807L;
    }

    public boolean isPlayingAd() {
        return false;
    }

    public int getPlaybackState() {
        return i0.e;
    }

    public boolean getPlayWhenReady() {
        return i0.l;
    }

    /** Seeks to positionMs in item index. */
    public void v0(long positionMs, int index, boolean repeatCurrentItem) {
        c1();
        currentIndex = index;
        i0 = i0.copy();
        i0.s = io.bidmachine.media3.common.util.v.N(positionMs);
        final io.bidmachine.media3.common.f0 position = new io.bidmachine.media3.common.f0(positionMs);
        n.i(11, listener -> ((e0) listener).onPositionDiscontinuity(position, position, 1));
    }

    /** The position (us) of the given playback info. */
    public long K0(f0 info) {
        return info.s;
    }

    /** The requested content position (us) of the given playback info. */
    public long H0(f0 info) {
        return info.s;
    }

    /** The period (its window's uid) and position (us) that window windowIndex starts at. */
    public Pair<Object, Long> P0(k0 timeline, int windowIndex, long windowPositionMs) {
        Object uid = windowIndex >= 0 && windowIndex < timeline.d ? timeline.uid(windowIndex) : new Object();
        long positionUs = windowPositionMs == -9223372036854775807L ? 0L : io.bidmachine.media3.common.util.v.N(windowPositionMs);
        return Pair.create(uid, positionUs);
    }

    /** The playback info moved to a new timeline, at the given period position. */
    public f0 O0(f0 info, k0 timeline, Pair<Object, Long> periodPosition) {
        f0 moved = info.copy();
        moved.a = timeline;
        moved.b = new z(periodPosition.first);
        moved.s = periodPosition.second;
        moved.q = moved.s;
        moved.r = 0L;
        return moved;
    }

    /** The playback info in another state (1 idle, 2 buffering, 3 ready, 4 ended). */
    public static f0 N0(f0 info, int state) {
        f0 changed = info.copy();
        changed.e = state;
        return changed;
    }

    /** Takes the new playback info and tells the listeners what changed. */
    public void a1(f0 newInfo, int timelineChangeReason, boolean mediaItemTransitioned, int discontinuityReason,
                   long discontinuityPositionUs, int oldMaskingIndex, boolean repeatCurrentItem) {
        f0 old = i0;
        i0 = newInfo;
        if (!newInfo.a.p()) {
            currentIndex = Math.max(0, Math.min(currentIndex, ((k0) newInfo.a).d - 1));
        }
        if (old.e != newInfo.e) {
            final int state = newInfo.e;
            n.i(4, listener -> ((e0) listener).onPlaybackStateChanged(state));
        }
        if (isPlaying(old) != isPlaying(newInfo)) {
            final boolean playing = isPlaying(newInfo);
            n.i(7, listener -> ((e0) listener).onIsPlayingChanged(playing));
        }
    }

    private static boolean isPlaying(f0 info) {
        return info.e == 3 && info.l && info.n == 0;
    }

    /** Sets whether to play when ready (reason: why). */
    public void Z0(int reason, boolean playWhenReady) {
        f0 changed = i0.copy();
        changed.l = playWhenReady;
        a1(changed, 0, false, 5, -9223372036854775807L, -1, false);
    }

    /** Prepares the playlist: idle turns to buffering, or to ended when the playlist is empty. */
    public void prepare() {
        c1();
        if (i0.e != 1) {
            return;
        }
        a1(N0(i0, i0.a.p() ? 4 : 2), 0, false, 5, -9223372036854775807L, -1, false);
    }

    /** Removes the callbacks of a surface holder: the stand-in registers none. */
    public void S0() {
    }

    /** Sets the video output (a surface, or null for none). */
    public void X0(Object output) {
        videoOutput = output;
    }

    public void W0(Object output) {
        X0(output);
    }

    public static final class Commands {
        public final Flags a_3;

        public Commands(Flags flags) {
            this.a_3 = flags;
        }
    }

    public static final class Flags {
        public final SparseBooleanArray a_3;

        public Flags(SparseBooleanArray flags) {
            this.a_3 = flags;
        }
    }

    /** A part the player switches on and off: t lets go of it, d sets whether it stays on. */
    public static final class Component {
        public boolean on;

        public void t() {
            on = false;
        }

        public void d(boolean stayOn) {
            on = stayOn;
        }
    }
}
