// Stand-in (the ad SDK's bundled media3 copy, not served) for the minified name
// io.bidmachine.media3.common.q: a media item's clipping, from its builder (a).
package io.bidmachine.media3.common;

public final class q {
    public final androidx.media3.common.v a;

    public q(androidx.media3.common.v builder) {
        this.a = builder;
    }
}
