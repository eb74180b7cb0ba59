/*
 * Turns a delay into a TimedEntry registered on a BaseMediaListener, then runs that entry on the
 * main thread at once or posts it to run after the delay.
 */
package io.bidmachine.rendering.internal.controller;

import io.bidmachine.rendering.internal.BaseMediaListener;
import io.bidmachine.rendering.internal.Task2;
import io.bidmachine.rendering.internal.TimedEntry;
import io.bidmachine.rendering.utils.HandlerUtils;

public final class DelayedScheduleTask implements Task2 {

    public final Object owner;
    public final long delayMillis;

    public DelayedScheduleTask(Object owner, long delayMillis) {
        this.owner = owner;
        this.delayMillis = delayMillis;
    }

    @Override
    public final void onRun() {
        BaseMediaListener listener = (BaseMediaListener) this.owner;
        TimedEntry timedEntry = new TimedEntry(listener);
        // The entry joins the listener's entries before it is scheduled, so it is already listed
        // by the time it runs.
        listener.entries.add(timedEntry);
        timedEntry.delay = this.delayMillis;
        // expiresAt is a wall-clock deadline: a delay of 1500 at time T gives T + 1500.
        timedEntry.expiresAt = System.currentTimeMillis() + timedEntry.delay;
        // A zero or negative delay skips the delayed post and runs the entry immediately.
        if (timedEntry.delay <= 0) {
            HandlerUtils.runOnMainThread(timedEntry);
        } else {
            HandlerUtils.postDelayed(timedEntry, timedEntry.delay);
        }
    }
}
