/*
 * Accumulates paid-ad revenue into a stored lifetime value and reports the new total to analytics.
 * Each accepted call adds one amount in micros to the persisted sum, saves it, then sends the
 * whole total.
 */
package com.garlano.ituner.ad.usecase

import com.garlano.coreprovider.ads.domain.PaidAdType
import com.garlano.coreprovider.ads.domain.PaidAdValue
import com.garlano.coreprovider.preferences.AdPreferencesUseCase
import com.garlano.ituner.analytics2.AnalyticsManager2
import com.garlano.ituner.media.service2.dependencies.crashreporter.CrashReporter

import timber.log.Timber

class ReportAnalyticsLtvUseCase(
    private val analytics: AnalyticsManager2,
    private val preferences: AdPreferencesUseCase,
    private val crashReporter: CrashReporter
) {

    operator fun invoke(type: PaidAdType, value: PaidAdValue) {
        // Zero or negative amounts leave the total unchanged.
        if (value.valueMicros <= 0) {
            return
        }
        // Non-USD revenue is reported as non-fatal and skipped, so the sum holds only USD micros.
        if (value.currencyCode != "USD") {
            crashReporter.reportNonFatal(IgnoredCurrencyException(value.currencyCode))
            return
        }
        var analyticsLtv = preferences.analyticsLtv
        analyticsLtv += value.valueMicros.toLong() // Always USD
        Timber.tag("Ads").d("Invoked analytics LTV use case $type (total=$analyticsLtv): $value")
        // The saved sum is what analytics receives; for example, 1500000 stored plus 250000 saves
        // and sends 1750000.
        preferences.analyticsLtv = analyticsLtv
        analytics.setUserLtv(analyticsLtv)
    }
}
