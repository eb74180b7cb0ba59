package com.tordato.countryradios;

import android.app.Activity;
import android.content.Intent;
import android.text.format.DateUtils;

import com.garlano.ituner.application.foreground.ForegroundDetector;
import com.tordato.countryradios.remoteconfig.RemoteConfigManager;
import com.tordato.countryradios.screens.splash.SplashActivity;

import java.util.concurrent.atomic.AtomicLong;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Restarts the splash screen when the app returns to the foreground, if remote config asks for it.
 */
public final class ForegroundTracker extends ForegroundDetector {
    /**
     * Epoch ms of the last move to background. 0 means no background time has been recorded since
     * the last foreground.
     */
    public final AtomicLong ref;
    /**
     * Null until the first foreground, then whether the splash has been seen.
     */
    public final AtomicReference<Boolean> splashShown;
    public final CountryRadiosApplication app;

    public ForegroundTracker(AtomicLong ref, AtomicReference<Boolean> splashShown, CountryRadiosApplication app) {
        super();
        this.ref = ref;
        this.splashShown = splashShown;
        this.app = app;
    }

    @Override
    public final void onBackground() {
        ref.set(System.currentTimeMillis());
    }

    @Override
    public final void onForeground(Activity activity) {
        // Reading resets the time to 0, so each background period is checked only once.
        long bg = ref.getAndSet(0L);
        boolean isSplashActivity = activity instanceof SplashActivity;
        // Record whether the first activity is the splash, unless it is already recorded
        while (!splashShown.compareAndSet(null, isSplashActivity) && splashShown.get() == null) {
        }

        // Restart the splash if it was never shown or the app was in background for an hour or more
        if (!isSplashActivity) {
            // Non-null here because the loop above has set it, so unboxing cannot fail.
            boolean wasSplashShown = splashShown.get();

            RemoteConfigManager remoteConfigManager = app.remoteConfig;
            if (remoteConfigManager.splashOncePerHour
                    && (!wasSplashShown || bg > 0L && System.currentTimeMillis() - bg >= DateUtils.HOUR_IN_MILLIS)) {
                Intent intent = new Intent(activity, SplashActivity.class);
                // The clear-task flag drops the current stack, so the splash becomes the only
                // activity.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                activity.startActivity(intent);
            }

            // Do this in either case
            splashShown.set(Boolean.TRUE);
        }
    }
}
