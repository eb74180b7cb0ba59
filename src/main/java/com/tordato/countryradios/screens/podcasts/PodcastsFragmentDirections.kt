package com.tordato.countryradios.screens.podcasts

import android.os.Bundle
import androidx.navigation.NavDirections
import com.garlano.mytuner.dataprovider.db.objects.Podcast
import com.tordato.radios.egypt.R

/** Navigation from the podcasts tab: a podcast opens its detail screen. */
object PodcastsFragmentDirections {
    fun actionPodcastsToPodcastDetail(argPodcast: Podcast): NavDirections = object : NavDirections {
        override val actionId: Int = R.id.action_to_podcastDetailFragment
        override val arguments: Bundle = Bundle().apply { putSerializable("argPodcast", argPodcast) }
    }
}
