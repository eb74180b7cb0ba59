// Minified ExoPlayer 2 name com.google.android.exoplayer2.drm.i (DrmSessionEventListener's event
// dispatcher): a the window index and b the media period id its events are sent with.
package com.google.android.exoplayer2.drm;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.source.w;

public class i {
    public final int a;
    @Nullable public final w b;

    public i(int windowIndex, @Nullable w mediaPeriodId) {
        this.a = windowIndex;
        this.b = mediaPeriodId;
    }
}
