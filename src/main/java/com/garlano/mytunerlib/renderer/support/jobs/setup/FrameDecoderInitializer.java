package com.garlano.mytunerlib.renderer.support.jobs.setup;

/**
 * How Glide's video frame decoder opens its source, by kind (6: an asset file descriptor, 7: a
 * parcel file descriptor).
 */
public final class FrameDecoderInitializer {
    public final int kind;

    public FrameDecoderInitializer(int kind) {
        this.kind = kind;
    }
}
