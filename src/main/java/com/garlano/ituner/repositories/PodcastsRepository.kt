package com.garlano.ituner.repositories

import com.garlano.ituner.ObfuscatedApplicationBase
import com.garlano.mytuner.dataprovider.db.objects.Podcast
import com.garlano.mytuner.dataprovider.db.objects.PodcastEpisode

/** The podcasts the app keeps in its own database (the favourite and recent ones). */
object PodcastsRepository {

    /** The podcast as the database holds it, or null when it is not kept there. */
    fun getLocalPodcast(podcastId: Long): Podcast? =
        Podcast.Queries.get(ObfuscatedApplicationBase.instance.database, podcastId)

    /** The podcast's info as the catalogue API serves it, or null when the API has none. */
    fun getPodcastInfo(podcastId: Long): Podcast? = PodcastRepository.fetchPodcast(podcastId)

    /**
     * The podcast's episodes, fetched again when [forceDataUpdate] is set: PodcastRepository keeps
     * them, where the episode detail and the media service read them.
     */
    @Suppress("UNCHECKED_CAST")
    fun getEpisodesForPodcast(podcastId: Long, forceDataUpdate: Boolean): List<PodcastEpisode> =
        ((if (forceDataUpdate) null else PodcastRepository.episodesCache[podcastId])
            ?: PodcastRepository.instance.getPodcastEpisodes(podcastId)) as List<PodcastEpisode>

    /** The top podcasts of the country [countryId] as the catalogue API serves them, or null. */
    @Suppress("UNCHECKED_CAST")
    fun getPodcastsForCountry(countryId: Long): List<Podcast>? {
        val country = com.garlano.mytuner.dataprovider.db.objects.Country.getById(
            ObfuscatedApplicationBase.instance.database, countryId
        ) ?: return null
        return PodcastRepository.instance.searchPodcasts(country.code) as List<Podcast>?
    }
}
