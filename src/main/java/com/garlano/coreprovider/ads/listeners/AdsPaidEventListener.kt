package com.garlano.coreprovider.ads.listeners

import com.garlano.coreprovider.ads.domain.PaidAdType
import com.garlano.coreprovider.ads.domain.PaidAdValue

/**
 * Hears the revenue that each shown ad reports.
 */
interface AdsPaidEventListener {
    fun onPaidEvent(type: PaidAdType, value: PaidAdValue)
}
