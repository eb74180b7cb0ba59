package io.bidmachine.rendering.utils.taskmanager;

/**
 * A task that a task manager can lock (cancel) and unlock; locked, run is not to start work.
 * kind tells the task's sort as its subclasses pass it.
 */
public abstract class CancellableTask implements Runnable {
    public final int kind;
    private volatile boolean locked;

    public CancellableTask(int kind) {
        this.kind = kind;
    }

    public void onStateChanged(boolean isLocked) {
        this.locked = isLocked;
    }

    public final boolean isLocked() {
        return locked;
    }
}
