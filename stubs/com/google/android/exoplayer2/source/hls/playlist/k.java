// Minified ExoPlayer name com.google.android.exoplayer2.source.hls.playlist.k: a multivariant HLS
// playlist, the served HlsMultivariantPlaylist (a); n the empty one.
package com.google.android.exoplayer2.source.hls.playlist;

public final class k {
    public static final k n = new k(HlsMultivariantPlaylist.EMPTY);

    public final HlsMultivariantPlaylist a;

    public k(HlsMultivariantPlaylist a) {
        this.a = a;
    }
}
