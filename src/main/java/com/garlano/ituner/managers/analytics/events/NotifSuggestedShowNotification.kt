package com.garlano.ituner.managers.analytics.events

/** The suggestions notification was shown. */
data object NotifSuggestedShowNotification : AnalyticsEvent
