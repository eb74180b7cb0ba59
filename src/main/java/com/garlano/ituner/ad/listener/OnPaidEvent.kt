/*
 * AdListener event pairing an ad format and its load result with the PaidAdValue reported for it.
 */
package com.garlano.ituner.ad.listener

import com.garlano.coreprovider.ads.domain.AdFormat
import com.garlano.coreprovider.ads.domain.AdRequestLoadResult
import com.garlano.coreprovider.ads.domain.PaidAdValue

data class OnPaidEvent(
    val format: AdFormat,
    val result: AdRequestLoadResult,
    val value: PaidAdValue,
) : AdListener
