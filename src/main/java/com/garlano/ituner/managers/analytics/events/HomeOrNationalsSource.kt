package com.garlano.ituner.managers.analytics.events

/** A first click made in the home or nationals list. */
data object HomeOrNationalsSource : ItemEvent
