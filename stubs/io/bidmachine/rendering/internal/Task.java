package io.bidmachine.rendering.internal;

/**
 * Stand-in for BidMachine rendering's task: a Runnable that the renderer posts to its handlers;
 * running it runs its onRun.
 */
public interface Task extends Runnable {
    void onRun();

    @Override
    default void run() {
        onRun();
    }
}
