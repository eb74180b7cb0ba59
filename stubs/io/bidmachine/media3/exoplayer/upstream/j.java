// Minified name io.bidmachine.media3.exoplayer.upstream.j (the ad SDK's copy of media3's
// LoaderErrorThrower, held by no source file): throws the error a load met, if any.
package io.bidmachine.media3.exoplayer.upstream;

import java.io.IOException;

public interface j {
    void maybeThrowError() throws IOException;
}
