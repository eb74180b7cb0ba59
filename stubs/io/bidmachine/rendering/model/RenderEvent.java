package io.bidmachine.rendering.model;

/** Stand-in for BidMachine rendering's event (ad rendering is not rebuilt): one event of the rendered ad, by name. */
public class RenderEvent {
    public final String name;

    public RenderEvent(String name) {
        this.name = name;
    }
}
