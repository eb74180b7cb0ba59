package com.garlano.ituner

import com.google.firebase.crashlytics.FirebaseCrashlytics

/**
 * Runs one ad network step; a failure is recorded in Crashlytics and not rethrown, so one network
 * cannot stop the others or the caller.
 */
internal inline fun runWithCrashlytics(block: () -> Unit) {
    try {
        block()
    } catch (t: Throwable) {
        FirebaseCrashlytics.getInstance().recordException(t)
    }
}
