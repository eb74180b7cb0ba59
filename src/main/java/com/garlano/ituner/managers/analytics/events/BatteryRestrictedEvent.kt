package com.garlano.ituner.managers.analytics.events

/** The app found itself under the system's battery restrictions. */
data object BatteryRestrictedEvent : AnalyticsEvent
