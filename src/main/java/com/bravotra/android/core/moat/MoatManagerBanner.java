/*
 * Wraps the Moat analytics library for banner web views. createTracker attaches a WebAdTracker
 * whose listener only logs start, failure and stop. StartMoatAnalytics starts the analytics
 * singleton with the hosting Activity's Application. Both methods catch NoClassDefFoundError, so
 * when the Moat classes are absent at runtime they return null or log a line instead of crashing.
 */
package com.bravotra.android.core.moat;

import android.app.Activity;
import android.content.Context;
import android.webkit.WebView;

import com.moat.analytics.mobile.mat.MoatAnalytics;
import com.moat.analytics.mobile.mat.MoatFactory;
import com.moat.analytics.mobile.mat.MoatOptions;
import com.moat.analytics.mobile.mat.TrackerListener;
import com.moat.analytics.mobile.mat.WebAdTracker;
import com.bravotra.android.core.DLog;

public class MoatManagerBanner {

    public static WebAdTracker createTracker(WebView webView) {
        try {
            final WebAdTracker localBannerWIT = MoatFactory.create().createWebAdTracker(webView);
            localBannerWIT.setListener(new TrackerListener() {
                @Override
                public final void onTrackingStarted(String str) {
                    DLog.d("MoatTracker", "onTrackingStarted");
                }

                @Override
                public final void onTrackingFailedToStart(String str) {
                    DLog.d("MoatTracker", "onTrackingFailedToStart");
                }

                @Override
                public final void onTrackingStopped(String str) {
                    DLog.d("MoatTracker", "onTrackingStopped");
                }
            });
            return localBannerWIT;
        } catch (NoClassDefFoundError e) {
            return null;
        }
    }

    public static void StartMoatAnalytics(Context activity) {
        // A Context that is not an Activity cannot supply the Application that the start call
        // needs, so it is skipped silently.
        if (activity instanceof Activity) {
            try {
                MoatOptions moatOptions = new MoatOptions();
                // Advertising ID collection and location services are both turned off for the Moat
                // session.
                moatOptions.disableAdIdCollection = true;
                moatOptions.disableLocationServices = true;
                MoatAnalytics.getInstance().start(moatOptions, ((Activity) activity).getApplication());
                DLog.d("startMoat", "Starting MoatAnalytics");
            } catch (NoClassDefFoundError noClassDefFoundError) {
                DLog.v("startMoat", "NO MOAT!!!");
            }
        }
    }
}
