// Stand-in (the ad SDK's bundled media3 copy, not served) for the minified name
// io.bidmachine.media3.exoplayer.k0: the playlist as a timeline, one window a holder (o), visited
// in list order or, shuffled, in the shuffle order's: d the window count, p() whether it is empty,
// a(shuffled) the first window (-1 when empty).
package io.bidmachine.media3.exoplayer;

import io.bidmachine.media3.common.j0;
import io.bidmachine.media3.exoplayer.source.x0;

import java.util.ArrayList;
import java.util.List;

public final class k0 extends androidx.media3.common.o0.Timeline<j0> {
    public final int d;
    private final List<Object> holders;
    private final x0 shuffleOrder;

    public k0(List<?> holders, x0 shuffleOrder) {
        this.holders = new ArrayList<>(holders);
        this.shuffleOrder = shuffleOrder;
        this.d = holders.size();
    }

    /** The uid of a window's holder. */
    public Object uid(int windowIndex) {
        Object holder = holders.get(windowIndex);
        return holder instanceof o ? ((o) holder).a : holder;
    }

    public int a(boolean shuffled) {
        if (d == 0) {
            return -1;
        }
        return shuffled && shuffleOrder.b.length == d ? shuffleOrder.b[0] : 0;
    }

    @Override
    public boolean p() {
        return d == 0;
    }

    @Override
    public int o() {
        return d;
    }

    /** Fills window: the stand-in knows no duration and no live or seekable media. */
    @Override
    public j0 m(int windowIndex, j0 window, long defaultPositionProjectionUs) {
        window.m = -9223372036854775807L;
        window.h = false;
        window.i = false;
        return window;
    }

    /** The next window after windowIndex for a repeat mode (0 off, 1 one, 2 all), -1 for none. */
    @Override
    public int e(int windowIndex, int repeatMode, boolean shuffled) {
        if (repeatMode == 1) {
            return windowIndex;
        }
        int position = position(windowIndex, shuffled) + 1;
        if (position < d) {
            return window(position, shuffled);
        }
        return repeatMode == 2 && d > 0 ? window(0, shuffled) : -1;
    }

    /** The window before windowIndex for a repeat mode (0 off, 1 one, 2 all), -1 for none. */
    @Override
    public int k(int windowIndex, int repeatMode, boolean shuffled) {
        if (repeatMode == 1) {
            return windowIndex;
        }
        int position = position(windowIndex, shuffled) - 1;
        if (position >= 0) {
            return window(position, shuffled);
        }
        return repeatMode == 2 && d > 0 ? window(d - 1, shuffled) : -1;
    }

    private int position(int windowIndex, boolean shuffled) {
        if (!shuffled || shuffleOrder.b.length != d) {
            return windowIndex;
        }
        for (int i = 0; i < d; i++) {
            if (shuffleOrder.b[i] == windowIndex) {
                return i;
            }
        }
        return windowIndex;
    }

    private int window(int position, boolean shuffled) {
        return shuffled && shuffleOrder.b.length == d ? shuffleOrder.b[position] : position;
    }
}
