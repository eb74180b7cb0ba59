// Stand-in (compose part) for the minified media3 name androidx.media3.exoplayer.rtsp.f (media3 is not served): an
// RTSP track's loadable; c its holder, whose b_3 is the track's load info (r).
package androidx.media3.exoplayer.rtsp;

public class f {
    public final Holder c = new Holder();

    public static class Holder {
        public Object b_3;
    }
}
