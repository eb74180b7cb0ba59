/*
 * Launches a coroutine for each fullscreen ad activity that is created, passing it a number of
 * seconds read from remote config, and cancels that job when such an activity is destroyed. Both
 * callbacks ignore activities that AdManager does not report as fullscreen ads. The coroutine
 * lambda receives this object, so the job handle and the two flags are shared between the
 * callbacks and the running lambda.
 */
package com.garlano.ituner;

import android.app.Activity;
import android.os.Bundle;

import com.garlano.ituner.application.ActivityLifecycleListener;
import com.garlano.ituner.ad.AdManager;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigValue;

import java.util.concurrent.atomic.AtomicBoolean;

import kotlinx.coroutines.b2;
import kotlinx.coroutines.c1;
import kotlinx.coroutines.e0;
import kotlinx.coroutines.p0;
import kotlinx.coroutines.s1;

/**
 * ActivityLifecycleCallbacks that counts down to close fullscreen ad activities
 * after a remote-config defined number of seconds.
 */
public final class AutoCloseActivityCallbacks implements ActivityLifecycleListener {
    /**
     * Holds only the most recently launched job. A second ad activity created before the first is
     * destroyed replaces the handle.
     */
    public volatile b2 autoCloseJob;
    public final AtomicBoolean autoCloseEnabled = new AtomicBoolean(false);
    public final AtomicBoolean autoCloseDismissed = new AtomicBoolean(false);

    public AutoCloseActivityCallbacks(ObfuscatedApplicationBase app) {}

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        if (!AdManager.INSTANCE.isFullscreenAdActivity(activity)) {
            return;
        }

        FirebaseRemoteConfig remoteConfig = FirebaseRemoteConfig.getInstance();
        FirebaseRemoteConfigValue value = remoteConfig.getValue("AUTO_CLOSE_SECONDS");
        // Use the remote value only when it comes from a remote or default source
        int time = value.getSource() == 1 || value.getSource() == 2 ? (int) value.asLong() : 15;

        // Values under 5 turn the feature off. For example, a remote value of 3 stores false and
        // launches no job, while the fallback of 15 always launches one.
        if (time < 5) {
            autoCloseEnabled.set(false);
        } else {
            autoCloseEnabled.set(true);
            autoCloseDismissed.set(false);
            kotlinx.coroutines.scheduling.e defaultScheduler = p0.a;
            autoCloseJob = e0.D(c1.a, kotlinx.coroutines.internal.n.a, null, new MultiTaskSuspendLambda(time, this, activity, null), 2);
        }
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        // Cancels only when the flag shows a job was launched. The field is copied to a local
        // first, so the null check and the cancel act on the same reference.
        if (AdManager.INSTANCE.isFullscreenAdActivity(activity) && autoCloseEnabled.get() && autoCloseJob != null) {
            s1 job = autoCloseJob;
            if (job != null) {
                job.d(null);
            }
            autoCloseJob = null;
        }
    }
}
