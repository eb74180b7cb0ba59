/*
 * Builds a recommendation list from the home tab whose type starts with "RADIO_LIST_". The tab's
 * first maxItems entries are resolved in their original order: radio entries through one batched
 * id lookup in the content repository, and podcast entries by wrapping the tab's own podcast data
 * in a Podcast. invoke finds the tab and hands it to getItems, and cancellation is checked between
 * the lookup and assembly steps.
 */
package com.garlano.ituner.usecases.playables

import com.garlano.ituner.repositories.CountryContentRepository
import com.garlano.ituner.repositories.hometabs.HomeTabInfo
import com.garlano.ituner.repositories.hometabs.HomeTabPlayableInfo
import com.garlano.ituner.repositories.hometabs.HomeTabsRepository
import com.garlano.mytuner.dataprovider.db.objects.Podcast
import com.garlano.mytuner.dataprovider.db.objects.UserSelectable
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.ensureActive

class GetRecommendedItemsUseCase(
    private val homeTabsRepository: HomeTabsRepository,
    private val contentRepository: CountryContentRepository,
) {

    suspend operator fun invoke(maxItems: Int = DEFAULT_MAX_ITEMS): List<UserSelectable>? = coroutineScope {
        val discoverTab = homeTabsRepository.getTabWithPredicate { tab ->
            tab.type.startsWith("RADIO_LIST_")
        }
        ensureActive()

        // When no tab matches, the result is null, while a matching tab with no items gives an
        // empty list, so callers can tell the two cases apart.
        discoverTab?.let { tab -> getItems(tab, maxItems) }
    }

    private suspend fun getItems(tab: HomeTabInfo, maxItems: Int): List<UserSelectable> {
        return coroutineScope {
            val customItems = tab.items.take(maxItems)
            if (customItems.isEmpty()) {
                return@coroutineScope emptyList()
            }
            // Only radio entries need the repository, and collecting their ids first means one
            // lookup for the whole batch instead of one per item.
            val radioDataInfoItems = customItems.filterIsInstance(HomeTabPlayableInfo.RadioData::class.java)
            val radioIds = radioDataInfoItems.map { it.radioId }
            ensureActive()

            val radiosByIds = contentRepository.getStationsWithIds(radioIds)
            val playables = mutableListOf<UserSelectable>()
            // Radio ids missing from the returned map are dropped, so the result can be shorter
            // than maxItems, and entries of any other kind add nothing.
            customItems.forEach { homeTabPlayableInfo ->
                when (homeTabPlayableInfo) {
                    is HomeTabPlayableInfo.RadioData -> radiosByIds[homeTabPlayableInfo.radioId]?.let { playables.add(it) }
                    is HomeTabPlayableInfo.PodcastData -> playables.add(Podcast(
                        homeTabPlayableInfo.podcast.id,
                        homeTabPlayableInfo.podcast.name,
                        null,
                        homeTabPlayableInfo.podcast.artistName,
                        homeTabPlayableInfo.podcast.artworkUrl
                    ))
                }
                if (playables.size % 50 == 0) {
                    ensureActive()
                }
            }
            ensureActive()

            playables
        }
    }

    companion object {
        const val DEFAULT_MAX_ITEMS = 25
    }
}
