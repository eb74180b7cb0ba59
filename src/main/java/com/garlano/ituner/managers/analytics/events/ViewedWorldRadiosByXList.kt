package com.garlano.ituner.managers.analytics.events

/** A world radios list by country or genre was viewed. */
data object ViewedWorldRadiosByXList : AnalyticsEvent
