package io.bidmachine.rendering.internal.view;

/** A countdown's clock: whether it runs, its duration, the time counted and when it last ticked. */
public final class CountdownTimer {
    public boolean active;
    public long duration;
    public long elapsed;
    public long startTime;
}
