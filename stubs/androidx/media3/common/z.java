// Minified media3 name androidx.media3.common.z (MediaItem.LiveConfiguration, media3 not served):
// the live settings that builder y makes, on ExoPlayer 2's.
package androidx.media3.common;

import com.google.android.exoplayer2.MediaItem;

public final class z {
    public final MediaItem.LiveConfiguration configuration;

    public z(y builder) {
        this.configuration = builder.builder.build();
    }
}
