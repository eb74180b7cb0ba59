package com.garlano.ituner.managers.analytics.events

/** The remote config's values were fetched. */
data object FetchedRemoteConfigData : AnalyticsEvent
