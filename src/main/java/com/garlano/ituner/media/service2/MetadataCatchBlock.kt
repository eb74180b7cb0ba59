package com.garlano.ituner.media.service2

import com.google.firebase.crashlytics.FirebaseCrashlytics
import kotlin.coroutines.Continuation

/**
 * The catch block of the coordinator's metadata flow (built as arity 2, selector 1): a failed
 * metadata request is recorded and the metadata flow ends without it, so the player's own
 * metadata that follows it still reaches the session.
 */
class MetadataCatchBlock(
    arity: Int,
    val selector: Int,
    completion: Continuation<*>?
) : suspend (Any?) -> Unit {

    override suspend fun invoke(cause: Any?) {
        FirebaseCrashlytics.getInstance().recordException(cause as Throwable)
    }
}
