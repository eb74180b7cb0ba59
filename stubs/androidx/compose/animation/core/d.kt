// Stand-in for the minified name androidx.compose.animation.core.d: an animatable float (the
// ripple's alpha that foundation.a kind 5 fades out), its value kept as compose state. c(animatable,
// target, spec, continuation) animates it to the target: the stand-in draws no frames, so the value
// arrives at the target at once, where the animation ends.
package androidx.compose.animation.core

import androidx.compose.runtime.mutableFloatStateOf
import kotlin.coroutines.Continuation

class d(initial: Float) {
    private val state = mutableFloatStateOf(initial)

    val value: Float
        get() = state.floatValue

    companion object {
        @JvmStatic
        fun c(animatable: d, target: Float, spec: i, continuation: Continuation<*>): Any? {
            animatable.state.floatValue = target
            return Unit
        }
    }
}
