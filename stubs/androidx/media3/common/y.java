// Minified media3 name androidx.media3.common.y (MediaItem.LiveConfiguration.Builder, media3 not
// served), on ExoPlayer 2's: a new one leaves every live setting unset.
package androidx.media3.common;

import com.google.android.exoplayer2.MediaItem;

public final class y {
    public final MediaItem.LiveConfiguration.Builder builder = new MediaItem.LiveConfiguration.Builder();
}
