// Stand-in for the minified name androidx.datastore.core.r: a group of suspend blocks that R8
// merged into one class; the callers build it with the values a block captures, a null continuation
// and the number of the block (selector), and start it as a CoroutineScope block (or a flow's
// block, on its collector). The blocks' bodies were not in the source: each is written here with
// the file that creates it.
package androidx.datastore.core

import com.garlano.mytunerlib.location.LocationSource
import kotlin.coroutines.Continuation
import standin.minified.SuspendBlock

class r(
    @JvmField val a: Any?,
    @JvmField val b: Any?,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    @JvmField val selector: Int
) : SuspendBlock() {
    constructor(a: Any?, completion: Continuation<*>?, selector: Int) : this(a, null, completion, selector)

    override suspend fun body(receiver: Any?): Any? = when (selector) {
        // MediaRepository's start with sync on: its location tracking runs in the event scope.
        9 -> (a as LocationSource).trackLocations()
        // MediaRepository's location updates: each one is recorded on the client they came from.
        11 -> { (a as com.garlano.mytunerlib.platform.location.LocationProviderClient).lastLocation = receiver; Unit }
        // Block 7: launched on IO with a context and the analytics dispatcher by the Application's
        // start and by the settings when the alarm is switched on; the first commit holds the
        // launches but not the block and neither site reads a result, so it ends at once.
        7 -> Unit
        else -> throw UnsupportedOperationException("androidx.datastore.core.r: block $selector is not written yet")
    }
}
