// Minified name androidx.media3.exoplayer.video.s (R8 put the measurement SDK's traffic count
// under it; media3 is not served): a the bytes received, b the bytes sent, as a uid's counters
// (androidx.compose.animation.core.e1.c) or a difference of two of them (the video test's traffic
// sampler in exoplayer2.upstream.v) give them.
package androidx.media3.exoplayer.video;

public final class s {
    public final long a;
    public final long b;

    public s(long a, long b) {
        this.a = a;
        this.b = b;
    }
}
