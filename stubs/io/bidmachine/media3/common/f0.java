// Minified name io.bidmachine.media3.common.f0 (the ad SDK's copy of media3's player position
// info, held by no source file): f the position in ms.
package io.bidmachine.media3.common;

public final class f0 {
    public final long f;

    public f0(long positionMs) {
        this.f = positionMs;
    }
}
