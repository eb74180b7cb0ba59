/*
 * Holds one paid-event revenue amount in micros, with its currency, precision, network and
 * optional source.
 */
package com.garlano.coreprovider.ads.domain

data class PaidAdValue(val valueMicros: Long,
                       val currencyCode: String,
                       val precision: RevenuePrecision,
                       val adSdkNetwork: AdNetworkType,
                       val adSource: String?,
)
