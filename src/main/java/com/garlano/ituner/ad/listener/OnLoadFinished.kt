/*
 * AdListener event pairing an ad format with its load result, compared by value.
 */
package com.garlano.ituner.ad.listener

import com.garlano.coreprovider.ads.domain.AdFormat
import com.garlano.coreprovider.ads.domain.AdRequestLoadResult

data class OnLoadFinished(
    val format: AdFormat,
    val result: AdRequestLoadResult,
) : AdListener
