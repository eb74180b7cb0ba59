package com.garlano.ituner.repositories

import com.garlano.ituner.ObfuscatedApplicationBase
import com.garlano.mytuner.dataprovider.db.objects.Podcast

/** The podcasts the app keeps in its own database (the favourite and recent ones). */
object PodcastsRepository {

    /** The podcast as the database holds it, or null when it is not kept there. */
    fun getLocalPodcast(podcastId: Long): Podcast? =
        Podcast.Queries.get(ObfuscatedApplicationBase.instance.database, podcastId)
}
