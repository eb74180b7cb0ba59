// Stand-in for the minified name androidx.compose.foundation.v: the collector of the source flow in
// the merged suspend lambda foundation.gestures.m (case 6, the state flow that StackTraces'
// createStateFlow builds), holding the run flag, the running job, the producer and the value. Its
// body had no source and nothing in the app's sources calls createStateFlow: a value it is sent
// throws UnsupportedOperationException naming it.
package androidx.compose.foundation

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.channels.u
import kotlinx.coroutines.flow.FlowCollector

class v(
    @JvmField val a: Ref.IntRef,
    @JvmField val b: Ref.ObjectRef<Any?>,
    @JvmField val c: u<Any?>,
    @JvmField val d: Ref.IntRef,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        throw UnsupportedOperationException("androidx.compose.foundation.v: the collector is not written yet")
    }
}
