/*
 * Reads ad revenue from a Bundle's valueMicros entry and returns it in whole units, or null when
 * the key is absent.
 */
@file:JvmName("IlrdBundleExtractorKt")

package io.cloudx.sdk.internal.util

import android.os.Bundle

import io.cloudx.sdk.CloudXLogger

internal fun Bundle.tryExtractIlrdRevenueUsd(logger: CloudXLogger): Double? {
    if (!containsKey("valueMicros")) {
        return null
    }

    val valueMicros = getLong("valueMicros")
    val currencyCode = getString("currencyCode")
    // Non-USD currencies are only logged, and the amount stays unconverted: 2_500_000 micros
    // returns 2.5 in any currency.
    if (!currencyCode.isNullOrBlank() && currencyCode != "USD") {
        logger.w("ILRD currency $currencyCode != USD; using raw micros without conversion")
    }
    return valueMicros / 1_000_000.0
}
