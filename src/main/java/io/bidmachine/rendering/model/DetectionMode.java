package io.bidmachine.rendering.model;

/** How a broken creative is detected, in BrokenCreativeAlgorithm's case order. */
public enum DetectionMode {
    LUMINANCE_DEVIATION,
    DOMINANT_COLOR,
    EDGE_DENSITY
}
