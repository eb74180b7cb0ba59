package com.garlano.ituner.managers.analytics.events

/** A region's stations were viewed. */
data object ViewedRegionDetail : AnalyticsEvent
