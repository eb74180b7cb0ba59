// Stand-in for the minified name androidx.compose.ui.platform.d2: the animation duration scale a
// window's recomposer runs its animations with (a MotionDurationScale); a the scale, kept as
// compose state, which material.m selector 1 sets from the system's animator scale.
package androidx.compose.ui.platform

import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.ui.MotionDurationScale

class d2 : MotionDurationScale {
    private val scale = mutableFloatStateOf(1f)

    var a: Float
        get() = scale.floatValue
        set(value) {
            scale.floatValue = value
        }

    override val scaleFactor: Float
        get() = a
}
