/*
 * Links recent and favorite entries to a top-level item before handing each query or update to the
 * user content repository, so an episode counts as its podcast. Podcasts and radios pass through
 * unchanged, and an episode is swapped for the local podcast with its podcast id. Any other type
 * ends the call: updates do nothing and queries return false. Adding a favorite through either the
 * setter or the toggle also sends an analytics event.
 */
package com.garlano.ituner.usecases.usercontent

import com.garlano.ituner.analytics2.AnalyticsManager2
import com.garlano.ituner.repositories.PodcastsRepository
import com.garlano.ituner.repositories.UserContentRepository
import com.garlano.mytuner.dataprovider.db.objects.Podcast
import com.garlano.mytuner.dataprovider.db.objects.PodcastEpisode
import com.garlano.mytuner.dataprovider.db.objects.Radio
import com.garlano.mytuner.dataprovider.db.objects.UserSelectable

class RecentFavoritesUseCase(
    private val userContentRepository: UserContentRepository,
    private val podcastsRepository: PodcastsRepository,
    private val analyticsManager: AnalyticsManager2
) {
    /**
     * A null result makes every caller stop early. This happens for other types, and for an
     * episode when the podcast lookup returns null.
     */
    private fun convertToTopLevelUserSelectable(userSelectable: UserSelectable): UserSelectable? {
        return when (userSelectable) {
            is Podcast, is Radio -> userSelectable
            is PodcastEpisode -> podcastsRepository.getLocalPodcast(userSelectable.podcastId)
            else -> null
        }
    }

    fun createRecent(userSelectable: UserSelectable) {
        val userSelectable = convertToTopLevelUserSelectable(userSelectable) ?: return
        userContentRepository.createRecent(userSelectable)
    }

    fun isFavorite(userSelectable: UserSelectable): Boolean {
        val userSelectable = convertToTopLevelUserSelectable(userSelectable) ?: return false
        return userContentRepository.isFavorite(userSelectable)
    }

    fun isRecent(userSelectable: UserSelectable): Boolean {
        val userSelectable = convertToTopLevelUserSelectable(userSelectable) ?: return false
        return userContentRepository.isRecent(userSelectable)
    }

    fun setIsFavorite(userSelectable: UserSelectable, isFavorite: Boolean) {
        val userSelectable = convertToTopLevelUserSelectable(userSelectable) ?: return
        userContentRepository.setIsFavorite(userSelectable, isFavorite)
        // Only adding a favorite sends the event; clearing one sends nothing.
        if (isFavorite) {
            analyticsManager.addedToFavorites()
        }
    }

    fun toggleFavoriteSync(userSelectable: UserSelectable): Boolean {
        val userSelectable = convertToTopLevelUserSelectable(userSelectable) ?: return false
        val result = userContentRepository.toggleFavorite(userSelectable)
        // A true result from the toggle is treated as an add and reported, and the caller gets the
        // same value back.
        if (result) {
            analyticsManager.addedToFavorites()
        }
        return result
    }
}
