/*
 * Podcast deeplink target: id, favorite flag and podcast, which may be null.
 */
package com.tordato.countryradios.screens.main

import com.garlano.mytuner.dataprovider.db.objects.Podcast

data class PodcastDeeplinkInfo(@JvmField val id: Long, @JvmField val isFavorite: Boolean, @JvmField val podcast: Podcast?)
