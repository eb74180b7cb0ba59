package com.tordato.countryradios.screens.search

import com.garlano.mytuner.dataprovider.db.objects.Podcast
import com.garlano.mytuner.dataprovider.db.objects.Radio

/**
 * Results of a search, with stations and podcasts resolved.
 * Also holds the query that was used and its timestamp.
 */
data class SearchResultResolved(
    val query: String,
    val timestamp: Long,
    val searchUuid: String?,
    val stations: List<Radio>,
    val podcasts: List<Podcast>
)
