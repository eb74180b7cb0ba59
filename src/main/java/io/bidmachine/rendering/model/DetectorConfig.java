package io.bidmachine.rendering.model;

/** One broken-creative check: how it detects (type) and the share at which it decides (threshold). */
public final class DetectorConfig {
    public final DetectionMode type;
    public final float threshold;

    public DetectorConfig(DetectionMode type, float threshold) {
        this.type = type;
        this.threshold = threshold;
    }
}
