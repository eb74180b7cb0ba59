// Stand-in for the Bravotra SDK, an ad network not served here: keeps the GDPR consent the app
// hands it and whether an activity of the app is resumed.
package com.bravotra.android;

import android.content.Context;

public final class BravotraSDK {
    static Boolean gdpr;
    static boolean resumed;

    private BravotraSDK() {
    }

    public static void setGDPR(boolean consent) {
        gdpr = consent;
    }

    public static void onResume(Context context) {
        resumed = true;
    }

    public static void onPause(Context context) {
        resumed = false;
    }
}
