/*
 * Records which button was clicked on a marketing popup, and in which session.
 */
package com.garlano.ituner.managers.analytics.events

data class MarketingPopupAction(
    val popupId: String,
    val sessionNumber: Int,
    val clickedButton: String,
) : AnalyticsEvent
