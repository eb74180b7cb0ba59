package io.bidmachine.internal.quality

import android.content.Context

/**
 * Function selected by [kind]:
 *
 *  - [delayFunction]  sleeps for the supplied number of milliseconds.
 *  - [contextFactory] wraps a [Context] in a [ContextHolder].
 */
class DelayOrContextFactory(@JvmField val kind: Int) : (Any?) -> Any {

    /**
     * Any kind other than 0 wraps a Context.
     */
    override fun invoke(value: Any?): Any = when (kind) {
        0 -> {
            // Casts value to Number, truncates it to whole milliseconds and blocks the calling
            // thread.
            Thread.sleep((value as Number).toLong())
            Unit
        }
        else -> ContextHolder(value as Context)
    }

    companion object {
        @JvmField
        val delayFunction = DelayOrContextFactory(0)

        @JvmField
        val contextFactory = DelayOrContextFactory(1)
    }
}
