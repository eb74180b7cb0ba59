// Stand-in for the minified media3 name androidx.media3.exoplayer.rtsp.r (media3 is not served): an
// RTSP track's load info; c its transport, d the media period it belongs to.
package androidx.media3.exoplayer.rtsp;

public class r {
    public String c;
    public t d;
    // b the track's loadable
    public f b;
}
