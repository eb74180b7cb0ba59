// Stand-in for the minified name coil.disk.e: a group of suspend blocks that R8 merged into one
// class; the callers build it with the values a block captures, a null continuation and the number
// of the block (selector), and start it as a CoroutineScope block (or a flow's block, on its
// collector). The blocks' bodies were not in the source: each is written here with the file that
// creates it.
package coil.disk

import kotlin.coroutines.Continuation
import standin.minified.SuspendBlock

class e(
    @JvmField val a: Any?,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    @JvmField val selector: Int
) : SuspendBlock() {


    override suspend fun body(receiver: Any?): Any? = when (selector) {
        // PhoneStateListenerLambda: the cell info listener for the flow's channel (a), made on the
        // dispatcher's thread, as a PhoneStateListener needs a looper.
        8 -> com.garlano.mytunerlib.device.CellInfoListener(
            com.garlano.mytunerlib.device.ListForwarder(a as kotlinx.coroutines.channels.u<*>))
        else -> throw UnsupportedOperationException("coil.disk.e: block $selector is not written yet")
    }
}
