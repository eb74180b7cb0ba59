// Stand-in for the minified media3 name androidx.media3.exoplayer.rtsp.f (media3 is not served): an
// RTSP track's loadable; c its holder, whose b_3 is the track's load info (r).
package androidx.media3.exoplayer.rtsp;

public class f {
    public final Holder c = new Holder();
    // b its track (b_3 the track's URI), h its extractor, k and l the start position and offset (µs)
    public Track b;
    public g h;
    public long k;
    public long l;

    public static class Track {
        public android.net.Uri b_3;
    }

    public static class Holder {
        public Object b_3;
    }
}
