/*
 * Carries an ad impression's value, currency, platform, format and an optional ad source.
 */
package com.garlano.ituner.managers.analytics.events

data class FirebaseAdImpression(
    val value: Double,
    val currency: String,
    val adPlatform: String,
    val adSource: String?,
    val adFormat: String
) : AnalyticsEvent
