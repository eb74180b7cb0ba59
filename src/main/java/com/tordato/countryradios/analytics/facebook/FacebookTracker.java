/*
 * Holds a Facebook app ID and client token, and two s holders that wrap VolumeServiceFactory
 * instances built from the application with selectors 1 and 2. getLogger and getPreferences cast
 * each holder's getValue result to a logger or to SharedPreferences. startAsync launches a
 * FacebookTrackerTask bound to this tracker on the d.c dispatcher.
 */
package com.tordato.countryradios.analytics.facebook;

import android.app.Application;
import android.content.SharedPreferences;

import com.garlano.ituner.media.service2.dependencies.volume.VolumeServiceFactory;
import com.facebook.appevents.r;

import kotlin.s;

import kotlinx.coroutines.c1;
import kotlinx.coroutines.e0;
import kotlinx.coroutines.scheduling.d;

public final class FacebookTracker {
    public final String appId;
    public final String clientToken;
    public final s loggerLazy;
    public final s preferencesLazy;

    public FacebookTracker(Application app, String appId, String clientToken) {
        this.appId = appId;
        this.clientToken = clientToken;
        VolumeServiceFactory loggerFactory = new VolumeServiceFactory(app, 1);
        loggerLazy = new s(loggerFactory);
        VolumeServiceFactory preferencesFactory = new VolumeServiceFactory(app, 2);
        preferencesLazy = new s(preferencesFactory);
    }

    public static final SharedPreferences getPreferences(FacebookTracker tracker) {
        return (SharedPreferences) tracker.preferencesLazy.getValue();
    }

    public final void startAsync() {
        FacebookTrackerTask task = new FacebookTrackerTask(this, null, 0);
        e0.D(c1.a, d.c, null, task, 2);
    }

    public final r getLogger() {
        return (r) loggerLazy.getValue();
    }

    /**
     * Returns false if either the app ID or the client token has zero length.
     */
    public final boolean isConfigured() {
        return appId.length() > 0 && clientToken.length() > 0;
    }
}
