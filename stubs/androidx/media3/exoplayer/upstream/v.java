// Stand-in for the minified media3 name androidx.media3.exoplayer.upstream.v (media3 is not served
// here): what can throw the error that stopped a load (maybeThrowError rethrows it, if any).
package androidx.media3.exoplayer.upstream;

import java.io.IOException;

public interface v<T> {
    void maybeThrowError() throws IOException;
}
