package com.garlano.mytunerlib.callbacks

import java.io.Closeable

/**
 * A cancellation handler; [kind] selects what it releases. Kind 2: the response a cancelled
 * continuation was offered (LocationTaskCallback) is closed. No other kind shows its work in its
 * callers, so each throws.
 */
class CallbackLambda(@JvmField val target: Any?, @JvmField val kind: Int) : (Throwable?) -> Unit {
    override fun invoke(cause: Throwable?) {
        when (kind) {
            2 -> (target as Closeable).close()
            else -> throw UnsupportedOperationException("CallbackLambda kind $kind")
        }
    }
}
