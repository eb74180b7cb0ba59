/*
 * Records an action on a local push, with the push's category, schedule and title.
 */
package com.garlano.ituner.managers.analytics.events

data class LocalPushAction(
    val category: String,
    val schedule: String,
    val title: String,
    val action: String,
) : AnalyticsEvent
