// Minified media3 name androidx.media3.common.d0 (MediaItem, media3 not served): built from its id,
// clipping, address, live settings, metadata and request metadata; a() gives the same item as
// ExoPlayer 2's MediaItem, which the served player and sources play. g is MediaItem's unset
// integer (C.INDEX_UNSET).
package androidx.media3.common;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.MediaItem;

import java.util.ArrayList;
import java.util.List;

public final class d0 {
    public static final int g = C.INDEX_UNSET;

    public final String mediaId;
    public final x clipping;
    public final a0 localConfiguration;
    public final z liveConfiguration;
    public final f0 mediaMetadata;
    public final b0 requestMetadata;

    public d0(String mediaId, x clipping, a0 localConfiguration, z liveConfiguration, f0 mediaMetadata,
              b0 requestMetadata) {
        this.mediaId = mediaId;
        this.clipping = clipping;
        this.localConfiguration = localConfiguration;
        this.liveConfiguration = liveConfiguration;
        this.mediaMetadata = mediaMetadata;
        this.requestMetadata = requestMetadata;
    }

    public MediaItem a() {
        MediaItem.Builder builder = new MediaItem.Builder()
                .setMediaId(mediaId)
                .setClippingConfiguration(clipping.configuration)
                .setLiveConfiguration(liveConfiguration.configuration)
                .setMediaMetadata(mediaMetadata.metadata)
                .setRequestMetadata(requestMetadata.metadata);
        if (localConfiguration != null) {
            builder.setUri(localConfiguration.a)
                    .setMimeType(localConfiguration.b)
                    .setCustomCacheKey(localConfiguration.e);
        }
        return builder.build();
    }
}
