/*
 * Holds the state of one broken-creative detection session: its slot, placement, settings and
 * event sink, three atomic flags that decide whether it is active, and a pending
 * BrokenCreativeDetector scheduled on a HandlerTaskManager. restart cancels that detector and
 * schedules it again after the configured delay only while the session is active; in restart,
 * pendingTask is read only under lock.
 */
package io.bidmachine.rendering.internal.detector.brokencreative;

import io.bidmachine.iab.mraid.TaggedDelegate;
import io.bidmachine.rendering.model.DetectorSettings;
import io.bidmachine.util.taskmanager.TaskManager;
import io.bidmachine.util.taskmanager.handler.HandlerTaskManager;

import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.s;

public final class DetectorSession {

    public final int slot;
    public final String placement;
    public final DetectorSettings settings;
    public final TaggedDelegate eventSink;
    public final s taskHandler =
            new s(BrokenCreativeTaskManagerProvider.instance);

    public final CopyOnWriteArrayList listeners =
            new CopyOnWriteArrayList<>();

    public volatile long lastRunMillis;
    public BrokenCreativeDetector pendingTask;

    public final AtomicBoolean started = new AtomicBoolean(false);
    public final AtomicBoolean stopped = new AtomicBoolean(false);
    public final AtomicBoolean finished = new AtomicBoolean(false);

    public final Object lock = new Object();

    public DetectorSession(
            int slot,
            String placement,
            DetectorSettings settings,
            TaggedDelegate eventSink) {
        this.slot = slot;
        this.placement = placement;
        this.settings = settings;
        this.eventSink = eventSink;
    }

    public final boolean isActive() {
        // A session is active only if it has started and is neither finished nor stopped; any one
        // of finished or stopped being set makes restart leave the detector cancelled.
        return started.get() && !finished.get() && !stopped.get();
    }

    public final void restart() {
        synchronized (lock) {
            // Java monitors are reentrant, so locking the same object again here does not block.
            synchronized (lock) {
                if (pendingTask != null) {
                    ((HandlerTaskManager) taskHandler.getValue()).cancel(pendingTask, true);
                }
            }
            if (!isActive()) {
                return;
            }
            if (pendingTask != null) {
                TaskManager manager = (HandlerTaskManager) taskHandler.getValue();
                long delayMillis = settings.delayMillis;
                // Errors from cancel or schedule are swallowed, so restart does not throw from
                // here and the detector may simply stay unscheduled.
                try {
                    manager.cancel(pendingTask, false);
                    manager.schedule(delayMillis, pendingTask);
                } catch (Throwable th) {
                }
            }
        }
    }
}
