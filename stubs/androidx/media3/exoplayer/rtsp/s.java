// Stand-in for the minified media3 name androidx.media3.exoplayer.rtsp.s (media3 is not served): an
// RTSP track's loader wrapper: a its load info (r), c its sample queue, d whether its load is over;
// a() ends it.
package androidx.media3.exoplayer.rtsp;

public class s {
    public final r a;
    public final androidx.media3.exoplayer.source.b1 c = new androidx.media3.exoplayer.source.b1();
    public boolean d;

    public s(r loadInfo) {
        this.a = loadInfo;
    }

    public void a() {
        d = true;
    }
}
