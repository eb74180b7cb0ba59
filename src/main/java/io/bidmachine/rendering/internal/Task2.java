package io.bidmachine.rendering.internal;

/** A renderer task posted to its handlers; running it runs its onRun. */
public interface Task2 extends Task {
}
