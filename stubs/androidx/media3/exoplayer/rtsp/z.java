// Stand-in for the minified name androidx.media3.exoplayer.rtsp.z (media3 not served), a class R8
// merged from several: the reader over a transport's source (a) and the RTSP message sender whose
// output stream is b_3.
package androidx.media3.exoplayer.rtsp;

import okio.BufferedSource;

public final class z {
    public final BufferedSource a;
    public Object b_3;

    public z(BufferedSource source) {
        this.a = source;
    }
}
