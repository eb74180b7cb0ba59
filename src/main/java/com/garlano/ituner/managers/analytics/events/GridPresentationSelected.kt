package com.garlano.ituner.managers.analytics.events

/** The grid presentation was chosen in the car's media browser. */
data object GridPresentationSelected : AnalyticsEvent
