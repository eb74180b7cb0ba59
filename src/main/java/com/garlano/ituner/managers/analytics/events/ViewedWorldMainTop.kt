package com.garlano.ituner.managers.analytics.events

/** The world tab's top radios were viewed. */
data object ViewedWorldMainTop : AnalyticsEvent
