// Minified ExoPlayer name com.google.android.exoplayer2.source.hls.playlist.h: an HLS media playlist,
// the served HlsMediaPlaylist (a).
package com.google.android.exoplayer2.source.hls.playlist;

public final class h {
    public final HlsMediaPlaylist a;

    public h(HlsMediaPlaylist a) {
        this.a = a;
    }
}
