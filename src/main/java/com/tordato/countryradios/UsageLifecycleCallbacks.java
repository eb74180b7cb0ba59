/*
 * Tracks usage sessions from foreground and background transitions. Leaving the app launches a
 * task with the usage tracker and the current time in seconds. Returning reads the last-left time
 * stored under the last_left_app_at preference. If the app was away for more than two hours, it
 * launches a new-session task, moves the shared AdStats counters to the next slot and persists
 * them with the default preferences.
 */
package com.tordato.countryradios;

import android.app.Activity;
import android.content.SharedPreferences;

import com.garlano.ituner.ad.stats.AdRatioPersister;
import com.garlano.ituner.ad.stats.AdStats;
import com.garlano.ituner.application.foreground.ForegroundDetector;
import com.garlano.ituner.media.service2.ServiceWorkLambda;
import com.garlano.ituner.usagetracker.UsageTracker;
import com.tordato.radios.egypt.R;

import kotlinx.coroutines.c1;
import kotlinx.coroutines.e0;
import kotlinx.coroutines.scheduling.d;

public final class UsageLifecycleCallbacks extends ForegroundDetector {
    public final CountryRadiosApplication application;

    public UsageLifecycleCallbacks(CountryRadiosApplication application) {
        super();
        this.application = application;
    }

    @Override
    public final void onBackground() {
        // Track last time we left the app for user engagement usage.
        UsageTracker usageTracker = application.usageTracker;
        long now = System.currentTimeMillis() / 1000L;
        ServiceWorkLambda task = new ServiceWorkLambda(usageTracker, now, null, 2);
        e0.D(c1.a, d.c, null, task, 2);
    }

    @Override
    public final void onForeground(Activity activity) {
        // If coming from a 2 hs background period, track new usage session.
        UsageTracker usageTracker = application.usageTracker;
        long lastLeftTime = _COROUTINE.a.n(usageTracker.app, R.string.pref_key_other_last_left_app_at, 0L);
        long now = System.currentTimeMillis() / 1000L;
        // The gap must be strictly more than 7200 seconds: leaving at 1000 and returning at 8300
        // gives 7300, a new session. With no stored time, the default 0 makes any launch a new
        // session.
        boolean trackNewSession = now - lastLeftTime > 2 * 3600;
        if (trackNewSession) {
            e0.D(c1.a, d.c, null, new androidx.compose.ui.viewinterop.g(usageTracker, now, null, 1), 2);
        }

        if (trackNewSession) {
            SharedPreferences preferences = application.getDefaultPreferences();
            // Close the current ad session slot and start a new one
            int sessionIndex = AdStats.currentBucket;
            // A value of -1 means no slot is open yet, so nothing is saved and the index wraps to
            // 0. Otherwise the finished session's interstitial count is saved into its slot; with
            // 5 slots, slot 4 moves on to 0.
            if (sessionIndex != -1) {
                AdStats.exploitations[sessionIndex] = AdStats.currentSessionInterstitials;
            }
            AdStats.currentBucket = (sessionIndex + 1) % AdStats.exploitations.length;
            AdStats.currentSessionInterstitials = 0;
            AdStats.totalSessions += 1L;
            e0.D(c1.a, d.c, null, new AdRatioPersister(preferences, null, 2), 2);
        }
    }
}
