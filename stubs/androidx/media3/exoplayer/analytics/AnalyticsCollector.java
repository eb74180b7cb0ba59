// Media3's androidx.media3.exoplayer.analytics.AnalyticsCollector (media3 is not served here): the
// player's analytics listener as the load events and the queue updates reach it.
package androidx.media3.exoplayer.analytics;

import java.io.IOException;
import java.util.List;

public interface AnalyticsCollector {
    void onLoadStarted(int windowIndex, androidx.media3.exoplayer.source.d0 mediaPeriodId, androidx.media3.exoplayer.source.u loadEvent, androidx.media3.exoplayer.source.z mediaLoadData, int retryCount);

    void onLoadError(int windowIndex, androidx.media3.exoplayer.source.d0 mediaPeriodId, androidx.media3.exoplayer.source.u loadEvent, androidx.media3.exoplayer.source.z mediaLoadData, IOException error, boolean wasCanceled);

    void updateMediaPeriodQueueInfo(List<androidx.media3.exoplayer.source.d0> queue, androidx.media3.exoplayer.source.d0 readingPeriod);
}
