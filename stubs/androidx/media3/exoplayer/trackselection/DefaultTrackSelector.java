// Stand-in for media3's DefaultTrackSelector (media3 is not served): it holds ExoPlayer 2's
// DefaultTrackSelector (a_3), which the player builder hands to the player. buildUponParameters
// gives the renderers disabled so far; setParameters disables (or enables again) each of them.
package androidx.media3.exoplayer.trackselection;

import android.content.Context;
import android.util.SparseBooleanArray;

public final class DefaultTrackSelector {
    public final com.google.android.exoplayer2.trackselection.DefaultTrackSelector a_3;
    private final SparseBooleanArray disabled = new SparseBooleanArray();

    public DefaultTrackSelector(Context context, b trackSelectionFactory) {
        this.a_3 = new com.google.android.exoplayer2.trackselection.DefaultTrackSelector(context, trackSelectionFactory);
    }

    public k buildUponParameters() {
        return new k(disabled.clone());
    }

    public void setParameters(k parameters) {
        com.google.android.exoplayer2.trackselection.DefaultTrackSelector.Parameters.Builder builder =
                a_3.buildUponParameters();
        for (int i = 0; i < parameters.B.size(); i++) {
            builder.setRendererDisabled(parameters.B.keyAt(i), parameters.B.valueAt(i));
        }
        a_3.setParameters(builder);
        disabled.clear();
        for (int i = 0; i < parameters.B.size(); i++) {
            disabled.put(parameters.B.keyAt(i), parameters.B.valueAt(i));
        }
    }
}
