/*
 * Carries a paid ad impression's value in micros, its currency and its ad format.
 */
package com.garlano.ituner.managers.analytics.events

data class AdsPaidImpression(
    val valueMicros: Long,
    val currencyCode: String,
    val adFormat: String,
) : AnalyticsEvent
