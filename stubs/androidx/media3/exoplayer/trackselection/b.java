// Minified media3 name androidx.media3.exoplayer.trackselection.b (AdaptiveTrackSelection.Factory,
// media3 not served), on ExoPlayer 2's with its default durations.
package androidx.media3.exoplayer.trackselection;

import com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection;

public final class b extends AdaptiveTrackSelection.Factory {
}
