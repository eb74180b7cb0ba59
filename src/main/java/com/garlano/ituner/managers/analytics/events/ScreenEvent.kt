package com.garlano.ituner.managers.analytics.events

/** A screen finished loading its content (the search screen: its results or its failure). */
data object ScreenEvent : AnalyticsEvent
