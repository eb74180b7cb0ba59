// Stand-in for media3's DefaultTrackSelector (media3 is not served): it holds ExoPlayer 2's
// DefaultTrackSelector (a_3), which the player builder hands to the player. buildUponParameters
// gives the renderers disabled so far; setParameters disables (or enables again) each of them. f:
// the text tracks of a group that media3's selection would weigh; media3's selection does not run
// here (ExoPlayer 2's selector chooses), so none.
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

    public static java.util.List f(l parameters, String selectedAudioLanguage, String preferredLanguage, int rendererIndex, androidx.media3.common.u0 group, int[] support) {
        return java.util.Collections.emptyList();
    }
}
