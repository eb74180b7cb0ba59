// Minified coroutine body androidx.compose.animation.core.z that the merged com/cyleren/
// ResourceHolder runs on the IO dispatcher (kind 9: the Moloco ad renderer's icon download into
// its media cache). Ad services are not rebuilt: kind 9 loads nothing and answers with a result
// that is not a loaded file (media.h), so the caller reports the icon as not loaded and keeps the
// ad as it was.
package androidx.compose.animation.core

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

class z(
    private val a: Any?,
    private val b: Any?,
    private val c: Continuation<*>?,
    private val kind: Int
) : (CoroutineScope, Continuation<Any?>) -> Any? {
    override fun invoke(scope: CoroutineScope, continuation: Continuation<Any?>): Any? =
        when (kind) {
            9 -> NotLoaded(a)
            else -> throw UnsupportedOperationException("animation.core.z: kind $kind is not written")
        }

    private class NotLoaded(val uri: Any?) : com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.media.i() {
        override fun toString() = "not loaded"
    }
}
