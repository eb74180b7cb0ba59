/*
 * Writes a Crashlytics log entry when the observed lifecycle owner is created, resumed or paused,
 * so crash reports show whether the app was in the foreground.
 */
package com.garlano.ituner;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

public final class AppLifecycleLogger implements DefaultLifecycleObserver {
    @Override
    public final void onCreate(LifecycleOwner owner) {
        FirebaseCrashlytics.getInstance().log("Lifecycle app created");
    }

    @Override
    public final void onResume(LifecycleOwner owner) {
        FirebaseCrashlytics.getInstance().log("Lifecycle app resumed (foreground)");
    }

    @Override
    public final void onPause(LifecycleOwner owner) {
        FirebaseCrashlytics.getInstance().log("Lifecycle app paused (background)");
    }
}
