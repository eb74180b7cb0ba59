// Minified name androidx.media3.container.k (media3 is not served here): the adaptive track
// selection factory that VideoTestView hands to ExoPlayer 2's DefaultTrackSelector, built from its
// three durations in ms (quality increase, quality decrease, retain after discard); hands on to
// the served AdaptiveTrackSelection.Factory.
package androidx.media3.container;

import com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection;

public class k extends AdaptiveTrackSelection.Factory {
    public k(int minDurationForQualityIncreaseMs, int maxDurationForQualityDecreaseMs,
             int minDurationToRetainAfterDiscardMs) {
        super(minDurationForQualityIncreaseMs, maxDurationForQualityDecreaseMs,
                minDurationToRetainAfterDiscardMs, AdaptiveTrackSelection.DEFAULT_BANDWIDTH_FRACTION);
    }
}
