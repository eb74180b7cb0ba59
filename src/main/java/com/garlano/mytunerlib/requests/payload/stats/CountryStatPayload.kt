package com.garlano.mytunerlib.requests.payload.stats

/** One group of country statistics as sent (SyncRepository.syncCountries). */
data class CountryStatPayload(
    val category: String?,
    val action: String?,
    val label: String?,
    val type: Int,
    val count: Int,
    val day: String?,
    val firstTimestamp: Long,
    val lastTimestamp: Long,
    val source: String?,
    val isEnabled: Boolean,
    val isVisible: Boolean,
    val installationId: String?,
    val details: String?,
    val reference: String?,
    val extra: String?,
    val origin: String?
)
