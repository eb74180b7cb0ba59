/*
 * Sends non-fatal exceptions to Firebase Crashlytics and tags later reports with the current
 * playable's type, title and id as custom keys.
 */
package com.garlano.ituner.media.service2.dependencies.crashreporter

import com.garlano.mytuner.dataprovider.db.objects.Playable
import com.google.firebase.crashlytics.FirebaseCrashlytics

object CrashReporterImpl : CrashReporter {

    private const val PLAYABLE_TYPE = "PLAYABLE_TYPE"
    private const val PLAYABLE_NAME = "PLAYABLE_NAME"
    private const val PLAYABLE_ID = "PLAYABLE_ID"

    override fun reportNonFatal(throwable: Throwable) {
        FirebaseCrashlytics.getInstance().recordException(throwable)
    }

    override fun setPlayable(playable: Playable?) {
        // A null playable overwrites all three keys, with empty strings and an id of 0, instead of
        // leaving the old values.
        val playableName = playable?.title ?: ""
        // The type is the runtime class's simple name, so each subclass reports its own name.
        val playableType: String = playable?.javaClass?.simpleName ?: ""
        val playableId = playable?.objectId ?: 0L

        with(FirebaseCrashlytics.getInstance()) {
            setCustomKey(PLAYABLE_TYPE, playableType)
            setCustomKey(PLAYABLE_NAME, playableName)
            setCustomKey(PLAYABLE_ID, playableId.toString())
        }
    }
}
