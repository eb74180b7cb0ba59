package com.garlano.ituner.managers.analytics.events

/** The world radios by country were viewed. */
data object ViewedWorldByCountry : AnalyticsEvent
