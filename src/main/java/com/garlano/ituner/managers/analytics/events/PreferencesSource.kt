package com.garlano.ituner.managers.analytics.events

/** A first click made in the settings. */
data object PreferencesSource : ItemEvent
