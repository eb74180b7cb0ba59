package com.garlano.mytunerlib

import android.app.Application
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * The library's start-up blocks that CountryRadiosApplication launches, in the form its calls
 * take (owner, continuation, selector). The app's sources hold the launches (kinds 1, 2 and 3)
 * but not the blocks, and no caller shows what they do, so none is written: each launched kind
 * ends at once and the Application's start goes on. Any other kind is a wrong call.
 */
class StartupTask(
    private val application: Application,
    private val completion: Continuation<Unit>?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        require(kind in 1..3) { "no start-up block $kind" }
    }
}
