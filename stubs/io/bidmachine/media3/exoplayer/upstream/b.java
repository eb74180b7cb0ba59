// Stand-in (the ad SDK's bundled media3 copy, not served) for the minified name
// io.bidmachine.media3.exoplayer.upstream.b: a bandwidth meter listener's holder: b the listener, c
// whether it was released.
package io.bidmachine.media3.exoplayer.upstream;

public final class b {
    public final Object b;
    public boolean c;

    public b(Object listener) {
        this.b = listener;
    }
}
