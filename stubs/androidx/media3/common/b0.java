// Minified media3 name androidx.media3.common.b0 (MediaItem.RequestMetadata, media3 not served):
// a the empty request metadata, on ExoPlayer 2's.
package androidx.media3.common;

import com.google.android.exoplayer2.MediaItem;

public final class b0 {
    public static final b0 a = new b0(MediaItem.RequestMetadata.EMPTY);

    public final MediaItem.RequestMetadata metadata;

    public b0(MediaItem.RequestMetadata metadata) {
        this.metadata = metadata;
    }
}
