// Stand-in for a minified name of the BidMachine ad SDK's own media3 copy, held by no source file (ad SDKs get plain stand-ins):
// one track of a renderer's track group as the track selector weighs it: the renderer, the group,
// the track's index, the parameters, the track's support flags and the preferred languages.
package io.bidmachine.media3.exoplayer.trackselection;

import io.bidmachine.media3.common.l0;

public class i {
    public final int a;
    public final l0 b;
    public final int c;
    public final h d;
    public final int e;
    public final String f;
    public final String g;

    public i(int rendererIndex, l0 group, int trackIndex, h parameters, int support, String first, String second) {
        this.a = rendererIndex;
        this.b = group;
        this.c = trackIndex;
        this.d = parameters;
        this.e = support;
        this.f = first;
        this.g = second;
    }
}
