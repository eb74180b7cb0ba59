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
        // RecentsViewModel.loadRecents (home recents page, observed by j2 kind 6): the recents of
        // every media type as their items, or the failure.
        13 -> {
            val viewModel = a as com.tordato.countryradios.screens.home.recents.RecentsViewModel
            viewModel._recents.postValue(com.tordato.countryradios.base.viewmodel.LoadingState)
            viewModel._recents.postValue(
                try {
                    val sorter = viewModel.userRepositoryLazy.value as com.garlano.ituner.repositories.UserDataSorter
                    val recents = kotlinx.coroutines.withContext(kotlinx.coroutines.Dispatchers.IO) { sorter.typeTwoItems }
                    com.tordato.countryradios.base.viewmodel.Success(recents.map {
                        (it as com.garlano.mytuner.dataprovider.db.objects.userdata.UserSelectedEntity).selectable
                    })
                } catch (e: Exception) {
                    com.tordato.countryradios.base.viewmodel.Failure(e)
                }
            )
        }
        // LocalsViewModel's load (LocalsProxyFragment hands it to LocalsNavigator kind 0): whether
        // the app's country lists its stations by region (the regions tab) or not (near me).
        14 -> {
            val viewModel = a as com.tordato.countryradios.screens.locals.LocalsViewModel
            viewModel.mutableLoaded.postValue(viewModel.dependencies.x())
        }
        // WorldPlayablesViewModel's load (also DeferredActionRunnable 25's reload; observed by j2
        // kind 10): the catalogue's top stations, at most 200 as the media service's top list, or
        // the failure.
        17 -> {
            val viewModel = a as com.tordato.countryradios.screens.world.WorldPlayablesViewModel
            viewModel.mutableStations.postValue(com.tordato.countryradios.base.viewmodel.LoadingState)
            viewModel.mutableStations.postValue(
                try {
                    com.tordato.countryradios.base.viewmodel.Success(viewModel.locationUseCase.t(200))
                } catch (e: Exception) {
                    com.tordato.countryradios.base.viewmodel.Failure(e)
                }
            )
        }
        else -> throw UnsupportedOperationException("coil.disk.e: block $selector is not written yet")
    }
}
