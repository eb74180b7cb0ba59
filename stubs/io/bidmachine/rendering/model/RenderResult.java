package io.bidmachine.rendering.model;

/** Stand-in for BidMachine rendering's result (ad rendering is not rebuilt): the ad rendered, or the error it failed with. */
public class RenderResult {
    public final AdException error;

    public RenderResult(AdException error) {
        this.error = error;
    }
}
