package com.tordato.countryradios.screens.home.tabitem

import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.mraid.l
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.mraid.m
import kotlinx.coroutines.CoroutineScope

/**
 * R8's merged suspend blocks, told apart by [kind], launched by their Java callers with two
 * captured values and a continuation slot (unused). Kind 21: an MRAID ad's controller [a] reports
 * the event [b] (a click-through) on its event flow. Kinds 5 (the settings' consent entry: the
 * fragment and its activity) and 6 (the sleep timer with a cast session: the fragment and the
 * stream) have no body that the code shows: they complete at once.
 */
class CoroutineTask(
    private val a: Any?,
    private val b: Any?,
    @Suppress("UNUSED_PARAMETER") continuation: kotlin.coroutines.Continuation<*>?,
    private val kind: Int
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        when (kind) {
            21 -> (a as l).a.emit(b as m)
            else -> Unit
        }
    }
}
