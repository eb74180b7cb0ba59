/*
 * Runs the splash screen's start-up work as a coroutine and reads the screen's maximum duration
 * from Firebase Remote Config. onStart launches a SplashDelayLambda in the activity's lifecycle
 * scope and keeps the returned Job. onStop cancels that Job and forgets it, so the two calls are
 * meant to alternate, as the activity's own onStart and onStop do. When the finished flag is true,
 * onStart returns without launching anything. getMaxSplashTime is static and does not touch
 * instance state.
 */
package com.tordato.countryradios.screens.splash;

import com.garlano.ituner.ObfuscatedApplicationBase;
import com.tordato.countryradios.remoteconfig.RemoteConfigManager;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigValue;

import androidx.lifecycle.LifecycleOwnerKt;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;

import org.jetbrains.annotations.NotNull;

public final class SplashTimeoutConfig {
    public final SplashActivity activity;
    public final ObfuscatedApplicationBase appPreferences;
    public boolean finished;
    public final RemoteConfigManager remoteConfigManager;
    public io.ktor.http.cio.a timeoutListener;

    @NotNull
    public static final SplashCompanion Companion = new SplashCompanion();
    /**
     * Splash limit in milliseconds, returned when the remote value comes from neither the default
     * nor the remote source.
     */
    public static final long DEFAULT_TIME_MS = 5000;

    public SplashTimeoutConfig(SplashActivity activity, ObfuscatedApplicationBase appPreferences, RemoteConfigManager remoteConfigManager) {
        this.activity = activity;
        this.appPreferences = appPreferences;
        this.remoteConfigManager = remoteConfigManager;
    }

    /**
     * Handle of the current start-up coroutine; null before the first onStart and again after each
     * onStop.
     */
    private Job startupJob;

    /**
     * SplashActivity calls this from onStart: the start-up work (SplashDelayLambda) runs in the
     * activity's scope unless it already finished or is running.
     */
    public final void onStart() {
        // isActive turns false once the job completes or is cancelled, so a run that ended without
        // setting finished is launched again on the next onStart.
        if (this.finished || (this.startupJob != null && this.startupJob.isActive())) {
            return;
        }
        this.startupJob = BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this.activity),
                EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (Function2) new SplashDelayLambda(this));
    }

    /** A splash that is left stops its start-up work; the next onStart runs it again. */
    public final void onStop() {
        Job job = this.startupJob;
        // The field is cleared before the cancel call so that the next onStart finds no job and
        // launches a fresh one.
        this.startupJob = null;
        if (job != null) {
            job.cancel((java.util.concurrent.CancellationException) null);
        }
    }

    /**
     * Treats MAX_TIME_SPLASH as seconds and returns milliseconds: a remote value of 8 gives 8000.
     * A static-source value (source 0, no default or remote value set) gives 5000.
     */
    public static long getMaxSplashTime() {
        FirebaseRemoteConfigValue value = FirebaseRemoteConfig.getInstance().getValue("MAX_TIME_SPLASH");
        int source = value.getSource();
        // Only default (1) or remote (2) values are trusted; otherwise fall back
        if (source != 1 && source != 2) {
            return DEFAULT_TIME_MS;
        }
        // No clamping is applied, so a remote value of 0 yields 0 ms.
        return value.asLong() * 1000;
    }
}
