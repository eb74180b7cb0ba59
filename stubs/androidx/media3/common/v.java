// Minified media3 name androidx.media3.common.v (MediaItem.ClippingConfiguration.Builder, media3 not
// served), on ExoPlayer 2's: a new one clips nothing.
package androidx.media3.common;

import com.google.android.exoplayer2.MediaItem;

public final class v {
    public final MediaItem.ClippingConfiguration.Builder builder = new MediaItem.ClippingConfiguration.Builder();
}
