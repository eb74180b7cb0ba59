package com.garlano.ituner.managers.analytics.events

/** The settings were opened. */
data object ClickedSettings : AnalyticsEvent
