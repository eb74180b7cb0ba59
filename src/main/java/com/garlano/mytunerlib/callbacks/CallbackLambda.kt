package com.garlano.mytunerlib.callbacks

import java.io.Closeable
import kotlin.jvm.internal.Lambda

/**
 * A one-argument callback; [kind] selects its role. Kind 2, a cancellation handler: the response a
 * cancelled continuation was offered (LocationTaskCallback) is closed. Kind 12, a removal filter:
 * true for the listener that is [target] itself (ConnectivityTrigger drops itself from its
 * monitor's listeners). No other kind shows its work in its callers, so each throws.
 */
class CallbackLambda(@JvmField val target: Any?, @JvmField val kind: Int) : Lambda<Any?>(1), Function1<Any?, Any?> {
    override fun invoke(argument: Any?): Any? = when (kind) {
        2 -> (target as Closeable).close()
        12 -> argument === target
        13 -> (target as com.google.android.gms.tasks.CancellationTokenSource).cancel()
        else -> throw UnsupportedOperationException("CallbackLambda kind $kind")
    }
}
