package com.garlano.ituner.managers.analytics.events

/** The first click of the session was a search, made from where. */
data class FirstClickSearch(val where: ItemEvent) : AnalyticsEvent
