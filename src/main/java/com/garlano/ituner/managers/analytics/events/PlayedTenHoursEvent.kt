package com.garlano.ituner.managers.analytics.events

/** The user's listening time passed ten hours. */
data object PlayedTenHoursEvent : AnalyticsEvent
