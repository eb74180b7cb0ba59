// Stand-in for the ironSource mediation SDK, not served by any registry here: keeps the consent
// and the resumed state the app hands it; it serves no ads.
package com.ironsource.mediationsdk;

import android.app.Activity;

public final class IronSource {
    private static Boolean consent;
    private static boolean resumed;

    private IronSource() {
    }

    public static void setConsent(boolean consent) {
        IronSource.consent = consent;
    }

    public static Boolean getConsent() {
        return consent;
    }

    public static void onResume(Activity activity) {
        resumed = true;
    }

    public static void onPause(Activity activity) {
        resumed = false;
    }

    public static boolean isResumed() {
        return resumed;
    }
}
