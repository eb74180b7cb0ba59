package com.garlano.ituner.media.service2

import com.google.firebase.crashlytics.FirebaseCrashlytics
import standin.minified.SuspendBlockType
import kotlin.coroutines.Continuation

/**
 * The task the media service launches when its notification has just moved it into the
 * foreground (built as arity 2, selector 0). It is built with nothing of the service's, and the
 * service is already in the foreground when it runs, so it records the start in the crash log.
 */
class ForegroundStartTask(
    arity: Int,
    val selector: Int,
    completion: Continuation<*>?
) : SuspendBlockType() {

    override suspend fun body(receiver: Any?): Any? {
        FirebaseCrashlytics.getInstance().log("media service started in the foreground")
        return Unit
    }
}
