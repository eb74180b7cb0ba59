// Stand-in for the minified name androidx.compose.animation.core.c: a group of
// compiled suspend blocks that R8 merged into one class. The timed sources (PollingSource 1,
// CellInfoSource 2, PhoneStateSource 3, TimedSourceImpl 6) build it with their source, a null
// continuation and the block's number and hand it to com.facebook.appevents.p_2.u, which runs it
// every interval; the nearby scanner keeps one as its scheduler. Those sources are left out:
// as for the other R8 lambda groups, a block whose source is not in the build has no body and
// throws UnsupportedOperationException naming itself.
package androidx.compose.animation.core

import kotlin.coroutines.Continuation

class c(
    @JvmField val a: Any?,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    @JvmField val selector: Int
) : suspend () -> Any? {
    override suspend fun invoke(): Any? = when (selector) {
        else -> throw UnsupportedOperationException("androidx.compose.animation.core.c: block $selector is not written yet")
    }
}
