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
        // SyncManager's sync plan: the six steps of a sync, in order.
        6 -> com.garlano.mytunerlib.models.SyncPlan((0..5).map { k ->
            val step = com.garlano.mytunerlib.sync.scheduler.SyncStepLambda(a as com.garlano.mytunerlib.sync.scheduler.SyncManager, k)
            com.garlano.mytunerlib.models.SyncPlan.Step { step() }
        })
        // SplashDelayLambda's background job (beside the database and remote-config jobs): the
        // device's registration with the catalogue backend.
        16 -> com.tordato.countryradios.screens.splash.SplashBlocks.registerDevice(
            a as com.tordato.countryradios.screens.splash.SplashTimeoutConfig)
        // LocalsViewModel's load: whether the app's country lists its stations by region (the locals
        // tab then opens the regions, else near me).
        14 -> (a as com.tordato.countryradios.screens.locals.LocalsViewModel).let {
            it.mutableLoaded.postValue((it.dependencies as androidx.appcompat.app.h0).x())
        }
        else -> throw UnsupportedOperationException("coil.disk.e: block $selector is not written yet")
    }
}
