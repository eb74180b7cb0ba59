/*
 * Records which home tab was clicked, identified by its tab name.
 */
package com.garlano.ituner.managers.analytics.events

data class ClickedHomeTab(val tabName: String) : AnalyticsEvent
