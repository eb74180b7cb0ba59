// Stand-in for the minified media3 name androidx.media3.exoplayer.rtsp.v (media3 is not served): the
// part of an RTSP period (its g.a_3) that the merged com.airbnb.lottie.network.b stops when a track is
// no longer selected: f whether it is active, b() stops it (the stand-in runs nothing to stop).
package androidx.media3.exoplayer.rtsp;

public class v {
    public boolean f;

    public void b() {
    }
}
