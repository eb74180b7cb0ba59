package io.bidmachine.rendering.internal;

/** Stand-in for BidMachine rendering's task: a Runnable that the renderer posts to its handlers. */
public interface Task extends Runnable {
}
