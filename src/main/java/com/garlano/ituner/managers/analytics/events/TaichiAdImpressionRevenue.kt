/*
 * Carries one ad impression's revenue and precision type, in USD unless currencyCode is given.
 */
package com.garlano.ituner.managers.analytics.events

data class TaichiAdImpressionRevenue(
    val value: Double,
    val currencyCode: String = CURRENCY_CODE,
    val precisionType: String,
) : AnalyticsEvent {

    private companion object {
        /**
         * Used only as the constructor default for currencyCode.
         */
        private const val CURRENCY_CODE = "USD"
    }
}
