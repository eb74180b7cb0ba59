// Stand-in (the ad SDK's media3 copy, not served) for the minified name
// io.bidmachine.media3.exoplayer.dash.g: a DASH source's error thrower: A the loader whose error is
// thrown first, C the error the manifest load met (null for none).
package io.bidmachine.media3.exoplayer.dash;

import java.io.IOException;

public class g {
    public final io.bidmachine.media3.exoplayer.upstream.j A;
    public IOException C;

    public g(io.bidmachine.media3.exoplayer.upstream.j loader) {
        this.A = loader;
    }
}
