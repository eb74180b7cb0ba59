// Minified media3 name androidx.media3.common.a0 (MediaItem.LocalConfiguration, media3 not served):
// the address of a media item and what goes with it, kept as given; androidx.media3.common.d0 hands
// it on to ExoPlayer 2's MediaItem.
package androidx.media3.common;

import android.net.Uri;

import java.util.List;

public final class a0 {
    public final Uri a;
    public final String b;
    public final Object c;
    public final List<?> d;
    public final String e;
    public final Object f;
    public final long g;

    public a0(Uri uri, String mimeType, Object drmConfiguration, List<?> streamKeys, String customCacheKey,
              Object subtitleConfigurations, long imageDurationMs) {
        this.a = uri;
        this.b = mimeType;
        this.c = drmConfiguration;
        this.d = streamKeys;
        this.e = customCacheKey;
        this.f = subtitleConfigurations;
        this.g = imageDurationMs;
    }
}
