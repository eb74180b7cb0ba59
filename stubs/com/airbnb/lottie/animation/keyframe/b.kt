// Minified Lottie name com.airbnb.lottie.animation.keyframe.b (a keyframes wrapper): whether it has
// keyframes, whether a progress changes the value (k) or may use the cached one (l), the current
// keyframe (b), and the start and end progress (g, n).
package com.airbnb.lottie.animation.keyframe

interface b {
    fun isEmpty(): Boolean

    fun k(progress: Float): Boolean

    fun l(progress: Float): Boolean

    fun b(): com.airbnb.lottie.value.a<*>

    fun g(): Float

    fun n(): Float
}
