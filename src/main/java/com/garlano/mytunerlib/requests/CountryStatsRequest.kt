package com.garlano.mytunerlib.requests

import com.garlano.mytunerlib.core.config.entries.base.BaseEntry
import com.garlano.mytunerlib.model4.ExecutorHolder
import com.garlano.mytunerlib.requests.payload.stats.CountryStatPayload
import kotlin.jvm.Transient

/** The grouped country statistics that SyncRepository.syncCountries sends. */
class CountryStatsRequest(
    val stats: List<CountryStatPayload>,
    @Transient val executor: ExecutorHolder
) : BaseEntry()
