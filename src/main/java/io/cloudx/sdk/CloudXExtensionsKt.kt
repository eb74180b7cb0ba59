/*
 * Extends CloudX SDK types with a retry check on errors and a conversion of an ad's revenue into
 * the provider's paid-value record.
 */
@file:JvmName("CloudXExtensionsKt")

package io.cloudx.sdk

import com.garlano.coreprovider.ads.domain.AdNetworkType
import com.garlano.coreprovider.ads.domain.PaidAdValue
import com.garlano.coreprovider.ads.domain.RevenuePrecision
import java.math.BigDecimal
import java.math.RoundingMode

/**
 * Only network, timeout and no-connection codes return true; any other code means no retry.
 */
fun CloudXError.shouldRetryRequest(): Boolean = code in listOf(
    CloudXErrorCode.NETWORK_ERROR,
    CloudXErrorCode.NETWORK_TIMEOUT,
    CloudXErrorCode.NETWORK_NO_CONNECTION,
    CloudXErrorCode.ADAPTER_LOAD_TIMEOUT,
    CloudXErrorCode.ADAPTER_TIMEOUT,
    CloudXErrorCode.ADAPTER_NO_CONNECTION,
    CloudXErrorCode.ADAPTER_BID_TOKEN_TIMEOUT,
    CloudXErrorCode.ADAPTER_INITIALIZATION_TIMEOUT,
)

/**
 * Half-up rounding gives whole micros: 0.0123456 dollars becomes 12346. longValueExact throws if
 * the result overflows Long.
 */
fun CloudXAd.toPaidAdValue(): PaidAdValue {
    // Convert revenue (in dollars) to micros (multiply by 1,000,000)
    val valueMicros = BigDecimal(revenue)
        .multiply(BigDecimal(1_000_000))
        .setScale(0, RoundingMode.HALF_UP)
        .longValueExact()

    // Currency is always USD and precision estimated.
    return PaidAdValue(
        valueMicros = valueMicros,
        currencyCode = "USD",
        precision = RevenuePrecision.ESTIMATED,
        adSdkNetwork = AdNetworkType.CLOUDX,
        adSource = networkName,
    )
}
