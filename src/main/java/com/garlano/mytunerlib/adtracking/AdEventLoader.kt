package com.garlano.mytunerlib.adtracking

import androidx.appcompat.widget.w
import com.garlano.mytunerlib.events.EventOrigin
import kotlin.coroutines.Continuation
import standin.minified.SuspendBlock

/**
 * Loads the event of the ad the player plays (kind 0 the primary, 1 the secondary ad) for the
 * session [state]. The ad player stand-in reports no ad, so there is no event to load.
 */
class AdEventLoader(
    val player: w,
    val origin: EventOrigin,
    val state: Any?,
    completion: Continuation<*>?,
    val kind: Int,
) : SuspendBlock() {
    override suspend fun body(receiver: Any?): Any? = if (player.P()) player.c_3 else null
}
