package io.bidmachine.rendering.model;

/** What one check found: whether the creative looks broken, the check, and how long it took. */
public final class DetectionResult {
    public final boolean isBroken;
    public final DetectorConfig config;
    public final long elapsedMillis;

    public DetectionResult(boolean isBroken, DetectorConfig config, long elapsedMillis) {
        this.isBroken = isBroken;
        this.config = config;
        this.elapsedMillis = elapsedMillis;
    }
}
