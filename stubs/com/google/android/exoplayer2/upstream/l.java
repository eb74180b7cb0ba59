// Stand-in for the minified name com.google.android.exoplayer2.upstream.l: a listener of the
// network type monitor (util.s), told each new network type.
package com.google.android.exoplayer2.upstream;

public interface l {
    void a(int networkType);
}
