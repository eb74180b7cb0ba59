package com.tordato.countryradios.screens.podcasts

import com.garlano.mytuner.dataprovider.db.objects.Podcast

data class PodcastDetailFragmentArgs(
    val argPodcast: Podcast
) {
    /**
     * Empty companion object so extension functions can be declared on it.
     */
    companion object
}
