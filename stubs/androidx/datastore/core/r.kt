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
        // start and by the settings when the alarm is switched on; the app's sources hold the
        // launches but not the block and neither site reads a result, so it ends at once.
        7 -> Unit
        // ConsentSdkDispatcher type 4 (InitSdkLambda step 9; a the application, b the consent
        // details): Unity Ads' GDPR consent, the deferred action compose.runtime.k2 kind 5 takes.
        4 -> androidx.compose.runtime.k2(5, a, b).invoke()
        // CallbackAdapter.onItemButtonClick (near me list): the station's favourite button.
        19 -> (a as com.tordato.countryradios.screens.home.nearme.NearMeViewModel)
            .toggleFavorite(b as com.garlano.mytuner.dataprovider.db.objects.Radio)
        // compose.runtime.k2 kind 15 (PodcastNavigationObserver's favourite prompt, accepted): the
        // deep link's podcast goes into the favourites.
        23 -> {
            (b as com.tordato.countryradios.screens.main.PodcastDeeplinkInfo).podcast?.let { favourites().setIsFavorite(it, true) }
            Unit
        }
        // compose.runtime.k2 kind 14 (FavoriteObserver's favourite prompt, accepted): the deep
        // link's radio goes into the favourites.
        24 -> {
            (b as com.tordato.countryradios.screens.main.RadioDeeplinkInfo).radio?.let { favourites().setIsFavorite(it, true) }
            Unit
        }
        // PodcastDetailLoadViewModel.reload (on IO, after LoadingState): the podcast's description
        // and episodes, or the failure, become its state.
        25 -> {
            val viewModel = a as com.tordato.countryradios.screens.podcasts.PodcastDetailLoadViewModel
            val id = viewModel.podcast.id
            val state = try {
                val episodes = com.garlano.ituner.repositories.PodcastsRepository.getEpisodesForPodcast(id, true)
                val description = com.garlano.ituner.repositories.PodcastsRepository.getPodcastInfo(id)?.description ?: ""
                com.tordato.countryradios.base.viewmodel.Success(
                    com.tordato.countryradios.screens.podcasts.PodcastDetailData(description, episodes))
            } catch (e: Exception) {
                com.tordato.countryradios.base.viewmodel.Failure(e)
            }
            viewModel.mutableState.postValue(state)
        }
        // RegionsViewModel's load (on IO, after LoadingState): the country's regions (id, station
        // count, name) for RegionsListFragment, or the failure.
        27 -> {
            val viewModel = a as com.tordato.countryradios.screens.regions.RegionsViewModel
            viewModel.state.postValue(
                try {
                    com.tordato.countryradios.base.viewmodel.Success(viewModel.useCase.e())
                } catch (e: Exception) {
                    com.tordato.countryradios.base.viewmodel.Failure(e)
                }
            )
        }
        // SearchFragment's typed query (debounced, distinct): searched as the editor's search key
        // does (DeferredActionRunnable 24), when it holds more than blanks.
        29 -> {
            val query = receiver as String?
            if (query != null && query.isNotBlank()) {
                (a as com.tordato.countryradios.screens.search.SearchFragment).viewModel.search(query, true)
            }
            Unit
        }
        else -> throw UnsupportedOperationException("androidx.datastore.core.r: block $selector is not written yet")
    }

    /** The favourites use case as MainActivityViewModel builds it. */
    private fun favourites() = com.garlano.ituner.usecases.usercontent.RecentFavoritesUseCase(
        com.garlano.ituner.repositories.UserContentRepository(),
        com.garlano.ituner.repositories.PodcastsRepository,
        com.garlano.ituner.ObfuscatedApplicationBase.instance.analyticsManager2
    )
}
