/*
 * Activity lifecycle listener that runs in one of two modes fixed by the constructor. In mode 0 it
 * counts started activities whose class is not in the target detector's exclusion list, calls the
 * delegate's onForeground when the count goes from zero to one, and calls onBackground when it
 * drops back to zero. In mode 1 it watches one activity instance and calls c() on its h0 delegate
 * when that activity resumes or is destroyed. The created, paused and save-state callbacks do
 * nothing in either mode.
 */
package com.garlano.ituner.application.foreground;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.google.android.exoplayer2.h0;

public final class ForegroundLifecycleCallbacks implements Application.ActivityLifecycleCallbacks {
    // 0: counts started activities for a ForegroundDetector; 1: watches a single activity for an h0
    public final int mode;
    /**
     * Mode 0: the ForegroundDetector whose count and exclusion list are used. Mode 1: the single
     * Activity watched, matched by reference.
     */
    public final Object target;
    /**
     * Mode 0: the ForegroundDetector that receives onForeground and onBackground. Mode 1: the h0
     * whose c() is called.
     */
    public final Object delegate;

    /**
     * The count and exclusions come from target, but the notifications go to delegate, so the two
     * detectors can differ.
     */
    public ForegroundLifecycleCallbacks(ForegroundDetector target, ForegroundDetector delegate) {
        this.mode = 0;
        this.target = target;
        this.delegate = delegate;
    }

    /**
     * The arguments come in the reverse order of the fields: the h0 first, then the watched
     * activity.
     */
    public ForegroundLifecycleCallbacks(h0 delegate, Activity target) {
        this.mode = 1;
        this.target = target;
        this.delegate = delegate;
    }

    private final void notifyCreated(Activity activity, Bundle bundle) {
    }

    private final void notifySaveState(Activity activity, Bundle bundle) {
    }

    private final void notifyDestroyed(Activity activity) {
    }

    private final void notifyPaused(Activity activity) {
    }

    private final void notifyResumed(Activity activity) {
    }

    private final void notifyStarted(Activity activity) {
    }

    private final void notifyStopped(Activity activity, Bundle bundle) {
    }

    private final void notifyBundleChanged(Activity activity, Bundle bundle) {
    }

    private final void notifyForeground(Activity activity) {
    }

    private final void notifyBackground(Activity activity) {
    }

    @Override
    public final void onActivityCreated(Activity activity, Bundle bundle) {
        int i = this.mode;
    }

    @Override
    public final void onActivityDestroyed(Activity activity) {
        // Only mode 0 skips this; any other mode value takes the activity-watching path.
        switch (this.mode) {
            case 0:
                break;
            default:
                // Identity comparison, so another instance of the same activity class does not
                // trigger c().
                if (activity == (Activity) this.target) {
                    ((h0) this.delegate).c();
                }
                break;
        }
    }

    @Override
    public final void onActivityPaused(Activity activity) {
        int i = this.mode;
    }

    @Override
    public final void onActivityResumed(Activity activity) {
        switch (this.mode) {
            case 0:
                break;
            default:
                // Same identity check as on destroy, so c() runs on every resume of the watched
                // instance as well as on its destruction.
                if (activity == (Activity) this.target) {
                    ((h0) this.delegate).c();
                }
                break;
        }
    }

    @Override
    public final void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
        int i = this.mode;
    }

    @Override
    public final void onActivityStarted(Activity activity) {
        switch (this.mode) {
            case 0:
                // An excluded class short-circuits before the counter, so it never changes the
                // count. Only the start that lifts the count from 0 to 1 reports foreground, and
                // it passes the activity that caused it.
                if (!((ForegroundDetector) this.target).excludedActivities.contains(activity.getClass()) && ((ForegroundDetector) this.target).startedCount.incrementAndGet() == 1) {
                    ((ForegroundDetector) this.delegate).onForeground(activity);
                    break;
                }
                break;
            default:
                break;
        }
    }

    @Override
    public final void onActivityStopped(Activity activity) {
        switch (this.mode) {
            case 0:
                // Example: A starts (1, foreground), B starts (2), A stops (1), B stops (0,
                // background). Start and stop stay balanced only if a class is excluded at both or
                // at neither.
                if (!((ForegroundDetector) this.target).excludedActivities.contains(activity.getClass()) && ((ForegroundDetector) this.target).startedCount.decrementAndGet() == 0) {
                    ((ForegroundDetector) this.delegate).onBackground();
                    break;
                }
                break;
            default:
                break;
        }
    }
}
