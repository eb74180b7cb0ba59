// Stand-in for the minified name io.bidmachine.media3.exoplayer.trackselection.e (BidMachine's
// media3 copy, not served): a candidate track: its renderer, group, index in the group, the
// selection parameters and the renderer's support of it.
package io.bidmachine.media3.exoplayer.trackselection;

import io.bidmachine.media3.common.l0;

public class e {
    public final int rendererIndex;
    public final l0 group;
    public final int trackIndex;
    public final h parameters;
    public final int support;

    public e(int rendererIndex, l0 group, int trackIndex, h parameters, int support) {
        this.rendererIndex = rendererIndex;
        this.group = group;
        this.trackIndex = trackIndex;
        this.parameters = parameters;
        this.support = support;
    }
}
