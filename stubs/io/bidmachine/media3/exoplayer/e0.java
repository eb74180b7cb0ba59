// Stand-in (the ad SDK's bundled media3 copy, not served) for the minified name
// io.bidmachine.media3.exoplayer.e0: a playlist item's holder: a its media source, b its uid, c
// whether its source is prepared lazily.
package io.bidmachine.media3.exoplayer;

public final class e0 {
    public final io.bidmachine.media3.exoplayer.source.a a;
    public final Object b = new Object();
    public final boolean c;

    public e0(io.bidmachine.media3.exoplayer.source.a mediaSource, boolean lazyPreparation) {
        this.a = mediaSource;
        this.c = lazyPreparation;
    }
}
