// Stand-in (the ad SDK's bundled media3 copy, not served) for the minified name
// io.bidmachine.media3.exoplayer.r: the message that hands the internal player a new playlist: a
// its holders, b the shuffle order, c the item and d the position (us) to start at.
package io.bidmachine.media3.exoplayer;

import java.util.List;

public final class r {
    public final List<?> a;
    public final io.bidmachine.media3.exoplayer.source.x0 b;
    public final int c;
    public final long d;

    public r(List<?> holders, io.bidmachine.media3.exoplayer.source.x0 shuffleOrder, int startIndex, long startPositionUs) {
        this.a = holders;
        this.b = shuffleOrder;
        this.c = startIndex;
        this.d = startPositionUs;
    }
}
