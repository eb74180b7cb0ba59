// Stand-in (the ad SDK's bundled media3 copy, not served) for the minified name
// io.bidmachine.media3.exoplayer.o: what the player keeps of a playlist item: a its uid, b its
// media source.
package io.bidmachine.media3.exoplayer;

public final class o {
    public final Object a;
    public final Object b;

    public o(Object uid, Object mediaSource) {
        this.a = uid;
        this.b = mediaSource;
    }
}
