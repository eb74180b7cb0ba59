/*
 * Translates an AdMob LoadAdError into BaseLoadError by matching its numeric code against
 * AdRequest's four error constants. Any other code becomes UNKNOWN, so every code gets a result.
 */
package com.garlano.coreprovider.ads.error.admob

import com.garlano.coreprovider.ads.error.BaseLoadError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError

/**
 * Maps an AdMob load error code to the network-independent error.
 */
fun LoadAdError.toBaseError(): BaseLoadError = when (code) {
    AdRequest.ERROR_CODE_INTERNAL_ERROR -> BaseLoadError.INTERNAL_ERROR
    AdRequest.ERROR_CODE_INVALID_REQUEST -> BaseLoadError.INVALID_REQUEST
    AdRequest.ERROR_CODE_NETWORK_ERROR -> BaseLoadError.NETWORK_ERROR
    AdRequest.ERROR_CODE_NO_FILL -> BaseLoadError.NO_FILL
    else -> BaseLoadError.UNKNOWN
}
