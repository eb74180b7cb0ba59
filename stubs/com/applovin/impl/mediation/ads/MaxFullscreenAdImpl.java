// Stand-in for AppLovin MAX, not served: the MAX full-screen ad. p is its deferred show; the stand-in has nothing to show.
package com.applovin.impl.mediation.ads;

import android.app.Activity;
import android.view.ViewGroup;

public class MaxFullscreenAdImpl {
    /** The revenue listener the engine swaps for its proxy (read by field name). */
    private com.applovin.mediation.MaxAdRevenueListener revenueListener;

    public void setRevenueListener(com.applovin.mediation.MaxAdRevenueListener listener) {
        this.revenueListener = listener;
    }

    public static void p(MaxFullscreenAdImpl ad, String placement, String customData, Activity activity, ViewGroup container, Object lifecycle) {
    }

    /**
     * The full-screen ad's listener (car/app/utils/c cases 23, 24): d its deferred
     * report of a shown ad, b of a failed load; the stand-in shows and loads nothing to report.
     */
    public static class b {
        public static void d(b listener, com.applovin.impl.e3 showListener, com.applovin.mediation.MaxAd ad) {
        }

        public static void b(b listener, String adUnitId, com.applovin.mediation.MaxError error) {
        }
    }
}
