/*
 * Groups the analytics dispatcher, the Facebook tracker and the shared preferences given to its
 * constructor, plus one static companion instance. The shown code only stores these three
 * references and exposes them as final fields.
 */
package com.tordato.countryradios.analytics;

import android.content.SharedPreferences;

import com.garlano.ituner.managers.analytics.AnalyticsDispatcher;
import com.tordato.countryradios.analytics.facebook.FacebookTracker;

import org.jetbrains.annotations.NotNull;

public final class AnalyticsTracker {
    @NotNull
    public static final AnalyticsCompanion Companion = new AnalyticsCompanion();
    public final AnalyticsDispatcher analytics;
    public final FacebookTracker facebook;
    public final SharedPreferences preferences;

    public AnalyticsTracker(AnalyticsDispatcher analytics, FacebookTracker facebook,
            SharedPreferences preferences) {
        this.analytics = analytics;
        this.facebook = facebook;
        this.preferences = preferences;
    }
}
