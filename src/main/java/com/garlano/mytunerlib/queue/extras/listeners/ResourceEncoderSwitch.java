package com.garlano.mytunerlib.queue.extras.listeners;

/**
 * Glide's resource encoders by kind (8: a GIF drawable's encoder).
 */
public final class ResourceEncoderSwitch {
    public final int kind;

    public ResourceEncoderSwitch(int kind) {
        this.kind = kind;
    }
}
