/*
 * Picks the top stations to show, preferring the curated REGIONAL_APP_COUNTRY_TOP home tab and
 * falling back to the content repository's top stations. loadCustomPlayables turns the tab's first
 * maxItems entries into radios and podcasts, resolving radios with one batched id lookup and
 * keeping the tab's order. loadPopularRadios decides between that list and the fallback, and
 * cancellation is checked after each stage.
 */
package com.garlano.ituner.usecases.playables

import com.garlano.ituner.repositories.CountryContentRepository
import com.garlano.ituner.repositories.hometabs.HomeTabPlayableInfo
import com.garlano.ituner.repositories.hometabs.HomeTabsRepository
import com.garlano.mytuner.dataprovider.db.objects.Podcast
import com.garlano.mytuner.dataprovider.db.objects.UserSelectable
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.ensureActive
import timber.log.Timber

/**
 * Returns the top stations.
 *
 * Order of priority:
 * - REGIONAL_APP_COUNTRY_TOP
 * - TOP Stations from MyTuner
 */
class GetRemoteTopStationsUseCase(
    val homeTabsRepository: HomeTabsRepository,
    val contentRepository: CountryContentRepository,
) {

    suspend operator fun invoke(maxItems: Int): List<UserSelectable> {
        return coroutineScope {
            loadPopularRadios(maxItems)
        }
    }

    private suspend fun loadPopularRadios(maxItems: Int): List<UserSelectable> {
        return coroutineScope {
            val remoteTopNowTab = loadCustomPlayables("REGIONAL_APP_COUNTRY_TOP", maxItems)
            ensureActive()
            // The fallback runs both when the tab is missing and when it yields nothing, for
            // example a tab whose three radio ids are all unknown to the repository.
            if (remoteTopNowTab.isEmpty()) {
                loadPopularRadiosFromMytuner(maxItems)
            } else {
                remoteTopNowTab
            }
        }
    }

    private fun loadPopularRadiosFromMytuner(maxItems: Int): List<UserSelectable> {
        // distinct drops repeated stations by equality, so the result can hold fewer than maxItems
        // entries.
        return contentRepository.getTopStations(maxItems).distinct()
    }

    private suspend fun loadCustomPlayables(
        cmsTabType: String,
        maxItems: Int
    ): List<UserSelectable> {
        return coroutineScope {
            val tab = homeTabsRepository.getTabWithType(cmsTabType)
            if (tab == null) {
                Timber.d("Tab not found: $cmsTabType")
                return@coroutineScope emptyList()
            }

            val customItems = tab.items
                .take(maxItems)
            if (customItems.isEmpty()) {
                return@coroutineScope emptyList()
            }
            val radioDataInfoItems = customItems.filterIsInstance(HomeTabPlayableInfo.RadioData::class.java)
            val radioIds = radioDataInfoItems.map { it.radioId }
            ensureActive()

            val radiosByIds = contentRepository.getStationsWithIds(radioIds)
            val playables = mutableListOf<UserSelectable>()
            // Unresolved radio ids are skipped, so with maxItems 10 and two unknown ids the list
            // has 8 entries, and items that are neither radio nor podcast add nothing.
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
                // The cancellation check runs whenever the count is a multiple of 50, including 0
                // while nothing has been added yet.
                if (playables.size % 50 == 0) {
                    ensureActive()
                }
            }
            ensureActive()

            playables
        }
    }
}
