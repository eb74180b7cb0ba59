// Minified media3 name androidx.media3.container.o (DefaultLoadErrorHandlingPolicy, media3 not
// served): built with the number of times a load is retried, on ExoPlayer 2's policy.
package androidx.media3.container;

import com.google.android.exoplayer2.upstream.DefaultLoadErrorHandlingPolicy;

public final class o extends DefaultLoadErrorHandlingPolicy {
    public o(int minimumLoadableRetryCount) {
        super(minimumLoadableRetryCount);
    }
}
