/*
 * AdListener event with the same format and result fields as OnLoadFinished.
 */
package com.garlano.ituner.ad.listener

import com.garlano.coreprovider.ads.domain.AdFormat
import com.garlano.coreprovider.ads.domain.AdRequestLoadResult

data class OnShow(
    val format: AdFormat,
    val result: AdRequestLoadResult,
) : AdListener
