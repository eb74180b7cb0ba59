// Stand-in for the minified name io.bidmachine.media3.exoplayer.trackselection.j (BidMachine's
// media3 copy, not served): makes the candidate tracks of a renderer from a track group and the
// renderer's support of each track.
package io.bidmachine.media3.exoplayer.trackselection;

import com.google.common.collect.f1;

import io.bidmachine.media3.common.l0;

public interface j {
    f1 e(int rendererIndex, l0 group, int[] support);
}
