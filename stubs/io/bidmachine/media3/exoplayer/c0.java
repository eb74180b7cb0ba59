// Stand-in for the minified name io.bidmachine.media3.exoplayer.c0 (BidMachine's media3 copy, not
// served): the playlist's forwarding event listener of one media source, as media3's c1 is; b the
// playlist whose listener (j, the analytics collector) its load events are handed to.
package io.bidmachine.media3.exoplayer;

import androidx.media3.exoplayer.f1;

public class c0 {
    public final f1 b;

    public c0(f1 playlist) {
        this.b = playlist;
    }
}
