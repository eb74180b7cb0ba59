// Minified ExoPlayer 2 name com.google.android.exoplayer2.drm.j (DrmSessionEventListener): h a
// session acquired (with its state), g keys loaded, o a session manager error, j keys restored,
// r keys removed. Each event defaults to nothing, as the served listener's.
package com.google.android.exoplayer2.drm;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.source.w;

public interface j {
    default void h(int windowIndex, @Nullable w mediaPeriodId, int state) {
    }

    default void g(int windowIndex, @Nullable w mediaPeriodId) {
    }

    default void o(int windowIndex, @Nullable w mediaPeriodId, Exception error) {
    }

    default void j(int windowIndex, @Nullable w mediaPeriodId) {
    }

    default void r(int windowIndex, @Nullable w mediaPeriodId) {
    }
}
