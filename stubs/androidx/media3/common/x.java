// Minified media3 name androidx.media3.common.x (MediaItem.ClippingProperties, media3 not served):
// the clipping that builder v makes, on ExoPlayer 2's.
package androidx.media3.common;

import com.google.android.exoplayer2.MediaItem;

public final class x {
    public final MediaItem.ClippingConfiguration configuration;

    public x(v builder) {
        this.configuration = builder.builder.build();
    }
}
