// Minified name androidx.media3.exoplayer.source.c1: a stream of samples a renderer reads
// (media3's SampleStream role), as androidx.compose.animation.core.e1 implements it.
package androidx.media3.exoplayer.source;

import java.io.IOException;

public interface c1 {
    boolean isReady();

    void maybeThrowError() throws IOException;

    int f(android.support.v4.media.i formatHolder, androidx.media3.decoder.e buffer, int flags);

    int skipData(long positionUs);
}
