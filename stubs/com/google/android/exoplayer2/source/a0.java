// Minified ExoPlayer 2 name com.google.android.exoplayer2.source.a0 (MediaSourceEventListener):
// n load started, m completed, s canceled, d failed, t the downstream format changed, q upstream
// data discarded. Each event defaults to nothing, as the served listener's.
package com.google.android.exoplayer2.source;

import androidx.annotation.Nullable;

import androidx.media3.exoplayer.rtsp.reader.g;
import java.io.IOException;

public interface a0 {
    default void n(int windowIndex, @Nullable w mediaPeriodId, n loadEventInfo, g mediaLoadData) {
    }

    default void m(int windowIndex, @Nullable w mediaPeriodId, n loadEventInfo, g mediaLoadData) {
    }

    default void s(int windowIndex, @Nullable w mediaPeriodId, n loadEventInfo, g mediaLoadData) {
    }

    default void d(int windowIndex, @Nullable w mediaPeriodId, n loadEventInfo, g mediaLoadData, IOException error, boolean wasCanceled) {
    }

    default void t(int windowIndex, @Nullable w mediaPeriodId, g mediaLoadData) {
    }

    default void q(int windowIndex, @Nullable w mediaPeriodId, g mediaLoadData) {
    }
}
