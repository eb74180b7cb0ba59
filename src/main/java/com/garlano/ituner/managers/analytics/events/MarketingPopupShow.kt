/*
 * Records that a marketing popup was shown, with its id and session number.
 */
package com.garlano.ituner.managers.analytics.events

data class MarketingPopupShow(
    val popupId: String,
    val sessionNumber: Int,
) : AnalyticsEvent
