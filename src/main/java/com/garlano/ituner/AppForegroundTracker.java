/*
 * Counts started activities to detect when the app comes back to the foreground, and on that
 * return may show an app open ad. The shared counter goes up on each start and down on each stop.
 * When it reaches zero or below, the shared flag is set. The next start that brings the count to
 * one clears the flag and runs the ad check. The host passes in both the counter and the flag, so
 * any other holder sees the same state.
 */
package com.garlano.ituner;

import android.app.Activity;

import com.garlano.coreprovider.ads.appopen.AppOpenManager;
import com.garlano.coreprovider.ads.appopen.AppOpenRemoteParameters;
import com.garlano.ituner.ad.AdManager;
import com.garlano.ituner.application.ActivityLifecycleListener;
import com.garlano.ituner.usagetracker.UsageTracker;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

public final class AppForegroundTracker implements ActivityLifecycleListener {

    public final AtomicInteger startedCount;
    public final AtomicBoolean firstStartPending;
    public final ObfuscatedApplicationBase host;

    public AppForegroundTracker(final ObfuscatedApplicationBase host, final AtomicBoolean firstStartPending, final AtomicInteger startedCount) {
        this.startedCount = startedCount;
        this.firstStartPending = firstStartPending;
        this.host = host;
    }

    @Override
    public final void onActivityStopped(final Activity activity) {
        // Using <= 0 instead of == 0 still marks the app as backgrounded when stops outnumber
        // starts.
        if (this.startedCount.decrementAndGet() <= 0) {
            this.firstStartPending.set(true);
        }
    }

    @Override
    public final void onActivityStarted(final Activity activity) {
        // Both tests are needed. getAndSet(false) clears the flag, so later starts don't check
        // again until a stop brings the count back to zero. For example, stopping the last
        // activity sets the flag, and the next start brings the count to 1, clears the flag and
        // checks. The flag's starting value is set by the host.
        if (this.startedCount.incrementAndGet() == 1 && this.firstStartPending.getAndSet(false)) {
            // State 5 means an app open ad is already being shown
            boolean appOpenShowing = false;
            if (AdManager.INSTANCE.isSessionActive() && !AdManager.INSTANCE.getNeedsConsent()) {
                final AppOpenManager adAppOpen = AdManager.appOpenAd;
                if (adAppOpen != null) {
                    // The state is read while holding the manager's monitor. The check runs only
                    // when an ad session is active and consent isn't needed.
                    synchronized (adAppOpen) {
                        if (adAppOpen.adState == 5) {
                            appOpenShowing = true;
                        }
                    }
                }
            }
            if (!appOpenShowing) {
                final UsageTracker usageTracker = this.host.usageTracker;
                final int sessionsCount = usageTracker.getSessionsCount();
                final AppOpenManager adAppOpen2 = AdManager.appOpenAd;
                final AppOpenRemoteParameters parameters = (adAppOpen2 != null) ? adAppOpen2.parameters : null;
                // The ad is shown only when the manager and its parameters exist, show-on-resume
                // is enabled, and the session count has reached the threshold. For example, with a
                // threshold of 3, a count of 2 skips the ad and a count of 3 or more tries to show
                // it.
                if (parameters != null && parameters.isEnabledShowOnResume() && sessionsCount >= parameters.getShowOnResumeAfterSession()) {
                    AdManager.INSTANCE.tryShowAppOpenAd(activity, true);
                }
            }
        }
    }
}
