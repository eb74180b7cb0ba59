// Stand-in (the ad SDK's bundled media3 copy, not served) for the minified name
// io.bidmachine.media3.common.s: where a media item's media is: a its URI, b its MIME type, c its
// DRM configuration, d its stream keys, e its cache key, f its subtitles, g an image's duration (ms).
package io.bidmachine.media3.common;

import android.net.Uri;

import java.util.List;

public final class s {
    public final Uri a;
    public final String b;
    public final Object c;
    public final List<?> d;
    public final String e;
    public final List<?> f;
    public final long g;

    public s(Uri uri, String mimeType, Object drmConfiguration, List<?> streamKeys, String customCacheKey,
             List<?> subtitles, long imageDurationMs) {
        this.a = uri;
        this.b = mimeType;
        this.c = drmConfiguration;
        this.d = streamKeys;
        this.e = customCacheKey;
        this.f = subtitles;
        this.g = imageDurationMs;
    }
}
