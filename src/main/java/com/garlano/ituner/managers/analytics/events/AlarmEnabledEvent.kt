package com.garlano.ituner.managers.analytics.events

/** The user switched the alarm on. */
data object AlarmEnabledEvent : AnalyticsEvent
