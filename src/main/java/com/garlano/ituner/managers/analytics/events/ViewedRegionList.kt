package com.garlano.ituner.managers.analytics.events

/** The list of regions was viewed. */
data object ViewedRegionList : AnalyticsEvent
