package io.bidmachine.rendering.internal;

import io.bidmachine.rendering.model.ViewParams;

/** A renderer view that takes its colours from the ad's view params. */
public interface Renderable {
    void applyParams(ViewParams params);
}
