/*
 * Forwards a lifecycle owner's resume and pause events to BravotraSDK with the Context given at
 * construction. Any RuntimeException the SDK throws is logged to Crashlytics rather than
 * propagated. On destroy the stored Context is set to null.
 */
package com.bravotra;

import android.content.Context;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import com.crashlytics.android.Crashlytics;
import com.bravotra.android.BravotraSDK;

public class BravotraLifecycleObserver implements LifecycleObserver {

    private Context activityContext;

    public BravotraLifecycleObserver(Context context) {
        this.activityContext = context;
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    private void resumeSdk() {
        try {
            // The exception is reported and then swallowed, so a failing SDK call cannot crash the
            // host while lifecycle events are dispatched.
            BravotraSDK.onResume(activityContext);
        } catch (RuntimeException re) {
            Crashlytics.logException(re);
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    private void pauseSdk() {
        try {
            BravotraSDK.onPause(activityContext);
        } catch (RuntimeException re) {
            Crashlytics.logException(re);
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    private void destroy() {
        activityContext = null;
    }

}
