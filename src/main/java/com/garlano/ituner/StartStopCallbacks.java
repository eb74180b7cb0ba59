/*
 * Starts the application's startup trace on the first activity creation and tracks started
 * activities in a counter. The flag and the counter come from the caller, so other holders of the
 * same objects share their state. On the first activity stop it clears the trace if the count
 * falls to zero or below, then unregisters itself, so later starts and stops are not counted.
 */
package com.garlano.ituner;

import android.app.Activity;
import android.os.Bundle;

import com.garlano.ituner.application.ActivityLifecycleListener;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * ActivityLifecycleCallbacks that starts the app startup trace on the first activity creation
 * and nulls it out once no activity is started anymore.
 */
public final class StartStopCallbacks implements ActivityLifecycleListener {
    public final AtomicBoolean startOnce;
    public final ObfuscatedApplicationBase app;
    public final AtomicInteger startedCount;

    public StartStopCallbacks(ObfuscatedApplicationBase app, AtomicBoolean startOnce, AtomicInteger startedCount) {
        this.startOnce = startOnce;
        this.app = app;
        this.startedCount = startedCount;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        // getAndSet lets exactly one creation start the trace, even when several activities are
        // created at once.
        if (this.startOnce.getAndSet(false)) {
            this.app.startupTrace.start();
        }
    }

    @Override
    public void onActivityStarted(Activity activity) {
        this.startedCount.incrementAndGet();
    }

    @Override
    public void onActivityStopped(Activity activity) {
        // For example, one activity started and then stopped takes the count from 1 to 0, so the
        // trace is dropped. With two started, the count reaches 1 and the trace is kept.
        if (this.startedCount.decrementAndGet() <= 0) {
            this.app.startupTrace = null;
        }
        this.app.unregisterActivityLifecycleCallbacks(this);
    }
}
