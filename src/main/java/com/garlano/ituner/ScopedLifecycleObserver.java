package com.garlano.ituner;

import androidx.lifecycle.z;

import kotlinx.coroutines.c1;
import kotlinx.coroutines.e0;

/**
 * LifecycleObserver that runs background actions whenever the application
 * becomes active (onStart) and inactive (onStop).
 */
public final class ScopedLifecycleObserver implements androidx.lifecycle.g {
    public final ObfuscatedApplicationBase app;

    public ScopedLifecycleObserver(ObfuscatedApplicationBase app) {
        this.app = app;
    }

    @Override
    public void onStart(z owner) {
        // The last argument picks the work: 2 on start, 3 on stop. Both launch without waiting for
        // completion.
        e0.D(c1.a, null, null, new AppStartupLambda(this.app, null, 2), 3);
    }

    @Override
    public void onStop(z owner) {
        e0.D(c1.a, null, null, new AppStartupLambda(this.app, null, 3), 3);
    }
}
