/*
 * Carries a total ad revenue value, in USD unless another currency code is passed.
 */
package com.garlano.ituner.managers.analytics.events

data class TaichiTotalAdsRevenue(
    val value: Double,
    val currencyCode: String = CURRENCY_CODE,
) : AnalyticsEvent {

    private companion object {
        private const val CURRENCY_CODE = "USD"
    }
}
