/*
 * Converts search results into display objects. Radio ids are looked up in the app database in one
 * batch and returned in the order the caller gave them. API podcasts are converted one to one into
 * Podcast objects.
 */
package com.tordato.countryradios.screens.search

import com.garlano.ituner.ObfuscatedApplicationBase
import com.garlano.mytuner.dataprovider.api.APIResponse.APIPodcast
import com.garlano.mytuner.dataprovider.db.objects.Podcast
import com.garlano.mytuner.dataprovider.db.objects.Radio

class SearchResultMapper {
    fun mapRadios(radioIds: List<Number>): List<Radio> {
        val db = ObfuscatedApplicationBase.getInstance().database
        val radioMap: Map<Long, Radio?> =
            Radio.getAllForIds(db, radioIds.map { it.toLong() })
        val radios: MutableList<Radio> = ArrayList(radioMap.size)

        // keep the order of the given ids
        for (radioId in radioIds) {
            // An id with no stored radio is dropped, so the result can be shorter than radioIds; a
            // repeated id repeats its radio.
            val radio = radioMap[radioId.toLong()] ?: continue
            radios.add(radio)
        }
        return radios
    }

    fun mapPodcasts(apiPodcasts: List<APIPodcast>): List<Podcast> {
        val podcasts: List<Podcast> =
            apiPodcasts.map { Podcast(it.id, it.name, null, it.artistName, it.artworkUrl) }

        return podcasts
    }
}
