package com.garlano.mytunerlib.alarmsync

import com.tordato.countryradios.screens.main.MainActivity
import kotlinx.coroutines.CoroutineScope

/**
 * Written for ConsentResultHandler (kind 1, the main screen's one-shot listener once the CMP form
 * was answered): the block that it launches with (true, the main activity, selector 1). Its body
 * is in no source file; the plainest form runs the main screen's resumed actions, as the
 * CMP coroutine does on its other path.
 */
class CollectionLambda(
    private val flag: Boolean,
    private val activity: MainActivity,
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?,
    private val selector: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (flag && selector == 1) {
            MainActivity.runResumedActions(activity)
        }
    }
}
