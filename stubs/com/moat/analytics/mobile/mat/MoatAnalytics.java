// Stand-in for the Moat viewability SDK (com.moat.analytics.mobile.mat, not served here; a measurement service):
// the one analytics instance; start keeps the options and the application, and nothing is measured
// or sent.
package com.moat.analytics.mobile.mat;

import android.app.Application;

public final class MoatAnalytics {
    private static final MoatAnalytics INSTANCE = new MoatAnalytics();
    private MoatOptions options;
    private Application application;

    private MoatAnalytics() {
    }

    public static MoatAnalytics getInstance() {
        return INSTANCE;
    }

    public void start(MoatOptions options, Application application) {
        this.options = options;
        this.application = application;
    }
}
