// Minified name androidx.media3.exoplayer.source.y0 (media3 is not served here; the app's R8 gave
// the name to its event transport's HTTP response): the status code (a), the redirect location
// (c, null when none) and the delay before the next request in ms (b).
package androidx.media3.exoplayer.source;

import java.net.URL;

public final class y0 {
    public final int a;
    public final long b;
    public final URL c;

    public y0(int a, URL c, long b) {
        this.a = a;
        this.c = c;
        this.b = b;
    }
}
