// Stand-in (the ad SDK's bundled media3 copy, not served) for the minified name
// io.bidmachine.media3.common.r: a media item's live configuration, from its builder (a).
package io.bidmachine.media3.common;

public final class r {
    public final androidx.media3.common.y a;

    public r(androidx.media3.common.y builder) {
        this.a = builder;
    }
}
