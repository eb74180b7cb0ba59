/*
 * An error callback that discards every Throwable passed to it. It holds no state, so one shared
 * instance can be reused everywhere.
 */
package io.bidmachine.rendering.internal.meanbackground

internal class ErrorIgnoringHandler : (Throwable) -> Unit {

    override fun invoke(throwable: Throwable) {}

    companion object {

        @JvmField
        val instance: ErrorIgnoringHandler = ErrorIgnoringHandler()
    }
}
