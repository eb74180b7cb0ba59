package com.garlano.ituner.managers.analytics.events

/** A radio started playing. */
data object RadioPlaySuccess : AnalyticsEvent
