// Minified media3 name androidx.media3.exoplayer.source.u0 (ProgressiveMediaSource.Factory, media3
// not served): a progressive stream over a data source factory and the extractors, on ExoPlayer 2's.
package androidx.media3.exoplayer.source;

import com.google.android.exoplayer2.extractor.ExtractorsFactory;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.upstream.DataSource;

public final class u0 extends c0 {
    public u0(DataSource.Factory dataSourceFactory, ExtractorsFactory extractorsFactory) {
        super(new ProgressiveMediaSource.Factory(dataSourceFactory, extractorsFactory));
    }
}
