// Stand-in (the ad SDK's bundled media3 copy, not served) for the minified name
// io.bidmachine.media3.common.v: a media item: a its id, b its clipping, c where its media is
// (null for none), d its live configuration, e its metadata, f its request metadata.
package io.bidmachine.media3.common;

public final class v {
    public final String a;
    public final q b;
    public final s c;
    public final r d;
    public final x e;
    public final t f;

    public v(String mediaId, q clipping, s localConfiguration, r liveConfiguration, x metadata, t requestMetadata) {
        this.a = mediaId;
        this.b = clipping;
        this.c = localConfiguration;
        this.d = liveConfiguration;
        this.e = metadata;
        this.f = requestMetadata;
    }
}
