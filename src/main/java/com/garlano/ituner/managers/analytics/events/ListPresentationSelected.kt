package com.garlano.ituner.managers.analytics.events

/** The list presentation was chosen in the car's media browser. */
data object ListPresentationSelected : AnalyticsEvent
