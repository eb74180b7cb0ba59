// Minified media3 name androidx.media3.exoplayer.trackselection.k (DefaultTrackSelector's parameters
// builder, media3 not served): B the renderers to disable (index to true); the selector's
// setParameters applies them to ExoPlayer 2's selector.
package androidx.media3.exoplayer.trackselection;

import android.util.SparseBooleanArray;

public final class k {
    public final SparseBooleanArray B;

    public k(SparseBooleanArray disabledRenderers) {
        this.B = disabledRenderers;
    }
}
