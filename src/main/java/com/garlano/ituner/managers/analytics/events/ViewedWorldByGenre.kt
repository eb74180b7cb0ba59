package com.garlano.ituner.managers.analytics.events

/** The world radios by genre were viewed. */
data object ViewedWorldByGenre : AnalyticsEvent
