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

/** Reads the podcast that the navigation put under "argPodcast"; a bundle without one throws. */
fun PodcastDetailFragmentArgs.Companion.fromBundle(bundle: android.os.Bundle): PodcastDetailFragmentArgs {
    bundle.classLoader = PodcastDetailFragmentArgs::class.java.classLoader
    @Suppress("DEPRECATION")
    val podcast = bundle.getSerializable("argPodcast") as Podcast?
        ?: throw IllegalArgumentException("Argument \"argPodcast\" is missing and does not have an android:defaultValue")
    return PodcastDetailFragmentArgs(podcast)
}
