// Minified media3 name androidx.media3.common.f0 (MediaMetadata, media3 not served): B the empty
// metadata, on ExoPlayer 2's.
package androidx.media3.common;

import com.google.android.exoplayer2.MediaMetadata;

public final class f0 {
    public static final f0 B = new f0(MediaMetadata.EMPTY);

    public final MediaMetadata metadata;

    public f0(MediaMetadata metadata) {
        this.metadata = metadata;
    }
}
