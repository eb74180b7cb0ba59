/*
 * Task that forwards a stored start time, duration and rate to a ProgressListener's onProgress
 * when run.
 */
package io.bidmachine.rendering.internal.controller;

import io.bidmachine.rendering.internal.ProgressListener;
import io.bidmachine.rendering.internal.Task2;

public final class AdProgressTask implements Task2 {
    /**
     * Typed as Object but cast to ProgressListener on run, so a target of any other type throws
     * ClassCastException at that point.
     */
    public final Object target;
    public final long startTime;
    public final long duration;
    public final float rate;

    public AdProgressTask(Object target, long startTime, long duration, float rate) {
        this.target = target;
        this.startTime = startTime;
        this.duration = duration;
        this.rate = rate;
    }

    @Override
    public final void onRun() {
        ((ProgressListener) this.target).onProgress(this.startTime, this.duration, this.rate);
    }
}
