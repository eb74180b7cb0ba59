/*
 * Holds a suspended loadNextStream2 call's saved values and label, and re-enters that method on
 * the owning coordinator each time the coroutine resumes.
 */
package com.garlano.ituner.media.service2

import kotlin.coroutines.jvm.internal.ContinuationImpl

private class PlaybackStateContinuation(
    private val owner: MediaPlaybackCoordinator,
    builder: kotlin.coroutines.Continuation<Any?>?
) : ContinuationImpl(builder) {
    var scratch1: Any? = null
    var scratch2: Any? = null
    var scratch3: Any? = null
    var result: Any? = null

    var label: Int = 0

    override fun invokeSuspend(p0: Result<Any?>): Any? {
        // A failed resumption throws here, so loadNextStream2 is re-entered only with a successful
        // value.
        result = p0.getOrThrow()
        label = label or Integer.MIN_VALUE
        return owner.loadNextStream2(this)
    }
}
