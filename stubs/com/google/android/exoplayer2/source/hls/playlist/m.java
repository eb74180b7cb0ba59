// Minified ExoPlayer name com.google.android.exoplayer2.source.hls.playlist.m: the HLS playlist
// parser for a multivariant playlist (a) and the media playlist loaded before (b, or null), handing
// on to the served HlsPlaylistParser.
package com.google.android.exoplayer2.source.hls.playlist;

import android.net.Uri;
import com.google.android.exoplayer2.upstream.y;
import java.io.IOException;

public final class m implements y {
    public final k a;
    public final h b;

    public m(k multivariantPlaylist, h previousMediaPlaylist) {
        a = multivariantPlaylist;
        b = previousMediaPlaylist;
    }

    @Override
    public Object p(Uri uri, androidx.media3.datasource.g input) throws IOException {
        return new HlsPlaylistParser(a.a, b == null ? null : b.a).parse(uri, input);
    }
}
