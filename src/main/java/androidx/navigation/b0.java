package androidx.navigation;

import android.content.res.Resources;

public final class b0 {
    /**
     * Turns an id into its resource name for display, falling back to the number.
     */
    public static String a(androidx.media3.exoplayer.mediacodec.h playbackParametersEntry, int i) {
        // Values up to 0xFFFFFF are not resource ids and are shown as plain numbers.
        if (i <= 16777215) {
            return String.valueOf(i);
        }
        // An id above the range that has no resource behind it also falls back to the plain
        // number.
        try {
            return playbackParametersEntry.b_3.getResources().getResourceName(i);
        } catch (Resources.NotFoundException e) {
            return String.valueOf(i);
        }
    }
}
