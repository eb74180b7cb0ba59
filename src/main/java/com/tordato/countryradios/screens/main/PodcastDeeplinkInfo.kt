package com.tordato.countryradios.screens.main

import com.garlano.mytuner.dataprovider.db.objects.Podcast

/**
 * podcast may be null. id still identifies the target in that case.
 */
data class PodcastDeeplinkInfo(val id: Long, val isFavorite: Boolean, val podcast: Podcast?)
