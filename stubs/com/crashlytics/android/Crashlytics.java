// Stand-in for the older Crashlytics SDK's entry point (not served here): a logged exception goes
// to the Firebase Crashlytics stand-in, which writes it to the device log.
package com.crashlytics.android;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

public final class Crashlytics {
    private Crashlytics() {
    }

    public static void logException(Throwable throwable) {
        FirebaseCrashlytics.getInstance().recordException(throwable);
    }
}
